/*
 * Extension factories that wrap java.io files, streams and sockets in Sink and Source types, each
 * with a Timeout.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

/**
 * append defaults to false, so an existing file is truncated when opened.
 */
fun File.sink(append: Boolean = false): Sink {
    return FileOutputStream(this, append).sink()
}

fun OutputStream.sink(): Sink {
    return OutputStreamSink(this, Timeout())
}

@Throws(IOException::class)
fun Socket.d(): nd7 {
    return vc2(this)
}

/**
 * File sources use Timeout.NONE, while a wrapped InputStream gets a fresh Timeout.
 */
fun File.source(): Source {
    return InputStreamSource(FileInputStream(this), Timeout.NONE)
}

fun InputStream.source(): Source {
    return InputStreamSource(this, Timeout())
}
