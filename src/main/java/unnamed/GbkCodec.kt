package unnamed

import java.nio.charset.Charset

/**
 * Both directions use GBK whatever the platform default charset is.
 */
fun ByteArray.decodeGbk(): String = String(this, Charset.forName("GBK"))
fun String.encodeGbk(): ByteArray = this.toByteArray(Charset.forName("GBK"))
