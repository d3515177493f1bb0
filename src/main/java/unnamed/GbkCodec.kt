package unnamed

import java.nio.charset.Charset

/**
 * Both directions use GBK whatever the platform default charset is.
 */
fun ByteArray.decodeGbk(): String = String(this, Charset.forName("GBK"))
fun String.encodeGbk(): ByteArray = this.toByteArray(Charset.forName("GBK"))

/** GBK bytes of the text, cut at a character boundary so that at most [maxBytes] remain. */
fun String.encodeGbk(maxBytes: Int): ByteArray {
    var text = this
    var bytes = text.encodeGbk()
    while (bytes.size > maxBytes) {
        text = text.dropLast(1)
        bytes = text.encodeGbk()
    }
    return bytes
}

/** The GBK helpers above, under the names the sentence classes call them by. */
object GbkCodec {
    fun encodeGbk(text: String) = text.encodeGbk()
    fun decodeGbk(bytes: ByteArray) = bytes.decodeGbk()
    fun encode(text: String) = text.encodeGbk()
    fun decode(bytes: ByteArray) = bytes.decodeGbk()
}

fun getChineseGBK(text: String) = text.encodeGbk()
fun getChineseFromGBK(bytes: ByteArray) = bytes.decodeGbk()
fun String.toGbkBytes() = encodeGbk()
fun String.toGbkByteArray() = encodeGbk()
fun ByteArray.toGBKString() = decodeGbk()
fun String.toMessageBytes() = encodeGbk()
fun ByteArray.toMessageString() = decodeGbk()
fun ByteArray.fromGbkBytes() = decodeGbk()
