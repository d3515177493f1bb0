package unnamed

/**
 * Byte and bit helpers under the names the Ocean760 and solar fishing-boat frames call them;
 * each delegates to the fuller helper in FrameBytes.kt / HexText.kt.
 */

/** Writes [bytes] at the write position (CardDataPacket writes `packet put bytes`). */
infix fun ByteReader.put(bytes: ByteArray) = writeBytes(bytes)

/** Bytes of hex text: "01FF" gives [0x01, 0xFF]. */
fun hexToBytes(hex: String): ByteArray = hex.hexToBytes()

/** Bytes of hex text (the 0xFB frame's name). */
fun String.decodeHex(): ByteArray = hexToBytes()

/** Bytes of '0'/'1' text, left-padded to whole bytes: "0000000100000010" gives [1, 2]. */
fun String.decodeBinary(): ByteArray = binaryStringToByteArray()

/** Big-endian unsigned value of up to 4 bytes: [0x00, 0xFD] gives 253. */
fun ByteArray.readUnsignedInt(): Int = toLong().toInt()

/** Big-endian unsigned value of up to 8 bytes: [0xFF, 0xFF, 0xFF, 0xFF] gives 4294967295. */
fun ByteArray.readUnsignedLong(): Long = toLong()

/** Exactly [size] values: zeros appended to short arrays, values past [size] dropped. */
fun Array<Float>.padTo(size: Int): List<Float> = List(size) { getOrElse(it) { 0f } }

/** [count] bits from bit [start] of [bytes] as a right-aligned number (see ByteArray.extractBits). */
fun ByteUtils.extractBits(bytes: ByteArray, start: Int, count: Int): ByteArray = bytes.extractBits(start, count)

/** Hex text of the bytes. */
fun ByteArray.bytesToHex(): String = toHex()

/** '0'/'1' text of the bytes, eight digits a byte. */
fun ByteArray.bytesToBinary(): String = toBinaryString()
