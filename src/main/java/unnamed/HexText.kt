package unnamed

import java.util.Base64

/** Hex text of the bytes, two digits a byte (upper case unless told). */
fun ByteArray.toHex(uppercase: Boolean = true): String =
    joinToString("") { "%02x".format(it.toInt() and 0xFF) }.let { if (uppercase) it.uppercase() else it }

fun ByteArray.toHexString(uppercase: Boolean = true): String = toHex(uppercase)

fun ByteArray.toBase64(): String = Base64.getEncoder().encodeToString(this)

/** Bytes of hex text, two digits a byte; a non-hex digit throws NumberFormatException. */
fun String.fromHex(): ByteArray = chunked(2).map { it.toInt(16).toByte() }.toByteArray()
fun String.hexStringToByteArray(): ByteArray = fromHex()
