package unnamed

import java.io.IOException

/** Thrown when a stream was reset; [errorCode] tells why. */
class StreamResetException(val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
