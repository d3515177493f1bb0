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
fun ByteArray.toHexInt(): Int = toInt()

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

/** Hex text of a binary payload in the frames' toString. */
fun ByteArray.toDisplayString(): String = toHex()

fun ByteArray.formatBytesInHex(): String = toHex()

/** Big-endian unsigned value of the bytes (the buoy frames name it by its usual width). */
fun ByteArray.toInt4(): Int = toInt()

fun ByteArray.toInt2(): Int = toInt()

fun Byte.toInt1(): Int = toUnsignedInt()

/** Left-pads with [pad] to [size] bytes; longer arrays stay as they are. */
fun ByteArray.padStart(size: Int, pad: Byte): ByteArray =
    if (this.size >= size) this else ByteArray(size - this.size) { pad } + this

/** 8-character binary text of the byte: 5 gives "00000101". */
fun Byte.toBitString(): String = ByteUtils3.toBinaryString(this)

/** Bytes of binary text, left-padded with 0 to whole bytes: "101" gives [5]. */
fun String.binaryStringToByteArray(): ByteArray {
    if (isEmpty()) return ByteArray(0)
    val bits = padStart((length + 7) / 8 * 8, '0')
    return ByteArray(bits.length / 8) { bits.substring(it * 8, it * 8 + 8).toInt(2).toByte() }
}

/**
 * [count] bits from bit [start] (bit 0 is the top bit of the first byte), as the bytes of that
 * number, right-aligned: [0b0110_0000].extractBits(1, 2) gives [3].
 */
fun ByteArray.extractBits(start: Int, count: Int): ByteArray =
    toBinaryString().substring(start, start + count).binaryStringToByteArray()

/** Exactly [size] big-endian bytes of the value. */
fun Long.single2MinBytes(size: Int): ByteArray = toMinimalBytes(size)

fun Int.int2Bytes(size: Int): ByteArray = toBytes(size)
