package unnamed

/**
 * Number helpers of the hex/binary frame codecs (BaseMessage and its frames): big-endian unless
 * the name says LE.
 */

/** Big-endian unsigned value of up to 8 bytes: [0x01, 0x2C] gives 300. */
fun ByteArray.toLong(): Long = fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xFF) }

fun bytesToLong(bytes: ByteArray): Long = bytes.toLong()

/** Big-endian value of up to 4 bytes; 4 bytes read as a signed Int. */
fun ByteArray.toInt(): Int = toLong().toInt()

/** Hex digits of the bytes read as one big-endian number: "00A1" gives 161. */
fun ByteArray.toHexInt(): Int = toHex().toInt(16)

/** Exactly [byteSize] big-endian bytes (high bytes dropped), e.g. 300 with 2 gives 01 2C. */
fun Long.toMinimalBytes(byteSize: Int): ByteArray = VarLengthBytes.toMinimalBytes(this, byteSize)

fun Int.toMinimalBytes(byteSize: Int): ByteArray = toLong().toMinimalBytes(byteSize)

/** [byteSize] little-endian bytes, low byte first: 300 with 2 gives 2C 01. */
fun Long.toBytesLE(byteSize: Int): ByteArray = toMinimalBytes(byteSize).reversedArray()

/** Hex of the value as [byteSize] big-endian bytes: 161 with 2 gives "00A1". */
fun Int.toHexString(byteSize: Int): String = toMinimalBytes(byteSize).toHex()

fun String.hexToBytes(): ByteArray = fromHex()
