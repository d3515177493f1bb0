package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/** Thrown when a stream was reset; [errorCode] tells why. */
class StreamResetException(val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
