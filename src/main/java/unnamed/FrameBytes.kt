package unnamed

/**
 * Number helpers of the hex/binary frame codecs (BaseMessage and its frames): big-endian unless
 * the name says LE.
 */

/** Big-endian unsigned value of up to 8 bytes: [0x01, 0x2C] gives 300. */
fun ByteArray.toLong(): Long = fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xFF) }

@JvmName("bytesToLongOf")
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

fun Byte.toUnsignedInt(): Int = toInt() and 0xFF

/** [size] big-endian bytes of the value (high bytes dropped): 300.toBytes(2) gives 01 2C. */
fun Int.toBytes(size: Int): ByteArray = toLong().toMinimalBytes(size)

fun Long.toBytes(size: Int): ByteArray = toMinimalBytes(size)

fun Int.toByteArray(size: Int): ByteArray = toBytes(size)

fun Long.toByteArray(size: Int): ByteArray = toBytes(size)

fun ByteArray.toLongValue(): Long = toLong()

fun ByteArray.toIntValue(): Int = toInt()

/** Hex text of the bytes, as the frames keep raw payloads. */
fun ByteArray.bytesToString(): String = toHex()

/** Bits of the bytes as '0'/'1' text, eight a byte. */
fun ByteArray.toBinaryString(): String = joinToString("") { ByteUtils3.toBinaryString(it) }

/** Utility names the frame classes call (ByteUtils4.x, ByteUtils.x). */
object ByteUtils4 {
    @JvmName("bytesToLongOf")
fun bytesToLong(bytes: ByteArray): Long = bytes.toLong()
    fun toLong(bytes: ByteArray): Long = bytes.toLong()
    fun bytesToInt(bytes: ByteArray): Int = bytes.toInt()
    fun toUnsignedShort(bytes: ByteArray): Int = bytes.copyOf(2).toInt() and 0xFFFF
    fun bytesToString(bytes: ByteArray): String = bytes.toHex()
    fun toHex(bytes: ByteArray): String = bytes.toHex()
    fun toHexString(bytes: ByteArray): String = bytes.toHex()
}

object ByteUtils {
    @JvmName("bytesToLongOf")
fun bytesToLong(bytes: ByteArray): Long = bytes.toLong()
    fun bytesToInt(bytes: ByteArray): Int = bytes.toInt()
    fun toIntValue(bytes: ByteArray): Int = bytes.toInt()
    fun toLongValue(bytes: ByteArray): Long = bytes.toLong()
    fun bytesToString(bytes: ByteArray): String = bytes.toHex()
    fun toHex(bytes: ByteArray): String = bytes.toHex()
    fun toHexString(bytes: ByteArray): String = bytes.toHex()
    fun bytesToHex(bytes: ByteArray): String = bytes.toHex()
    fun toBinaryString(bytes: ByteArray): String = bytes.toBinaryString()
}

object IntBytes {
    fun toBytes(value: Int, size: Int): ByteArray = value.toBytes(size)
    fun encode(value: Int, size: Int): ByteArray = value.toBytes(size)
}

object LongBytes {
    fun toMinimalBytes(value: Long, size: Int): ByteArray = value.toMinimalBytes(size)
}

fun ByteArray.toULong(): Long = toLong()

fun ByteArray.toUInt(): Int = toInt()

/** Big-endian unsigned 16-bit value of the first two bytes. */
fun ByteArray.toUnsignedShort(): Int = copyOf(2).toInt() and 0xFFFF

fun ByteArray.bytesToLong(): Long = toLong()

/** Packed BCD, two decimal digits a byte: [0x12, 0x34] gives 1234. */
fun ByteArray.fromBCD(): Long = fold(0L) { acc, b -> acc * 100 + (b.toInt() shr 4 and 0xF) * 10 + (b.toInt() and 0xF) }

/** Hex text of a binary payload in the frames' toString. */
fun ByteArray.toDisplayString(): String = toHex()

fun ByteArray.formatBytesInHex(): String = toHex()
