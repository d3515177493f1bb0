/*
 * Models a response body as a length, an optional media type and a buffered okio source. Closing
 * the body closes that source. The companion builds bodies from a ByteString by copying it into an
 * okio Buffer and wrapping that buffer with a fixed type and length.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.internal.closeQuietly
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.Closeable

abstract class ResponseBody : Closeable {
    /** 返回响应内容的字节数。 */
    abstract fun contentLength(): Long

    /** 返回内容类型，如果不存在则返回 null。 */
    abstract fun contentType(): MediaType?

    /** 将响应内容作为缓冲区源返回。 */
    abstract fun source(): BufferedSource

    /**
     * closeQuietly discards any exception thrown while closing the source.
     */
    override fun close() = source().closeQuietly()

    companion object Companion {
        @JvmField
        val EMPTY: ResponseBody = ByteString.EMPTY.toResponseBody()

        /** 创建一个传输此 [ByteString] 内容的响应体。 */
        fun ByteString.toResponseBody(contentType: MediaType? = null): ResponseBody {
            // The reported length is the ByteString's byte size, so a 5-byte string gives
            // contentLength 5.
            return Buffer().write(this).fromSource(contentType, size.toLong())
        }

        // The given length is returned as-is and is not checked against the source's actual data.
        fun BufferedSource.fromSource(contentType: MediaType?, contentLength: Long): ResponseBody {
            return object : ResponseBody() {
                /** 返回响应内容的字节数。 */
                override fun contentLength(): Long = contentLength

                /** 返回内容类型，如果不存在则返回 null。 */
                override fun contentType(): MediaType? = contentType

                /** 将响应内容作为缓冲区源返回。 */
                override fun source(): BufferedSource = this@fromSource
            }
        }
    }
}
