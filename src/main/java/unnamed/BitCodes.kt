package unnamed

/**
 * Bit-string names the 《应急规约》 frames (BaseMessage2 bodies) call for the helpers of
 * FrameBytes.kt, ByteStrings.kt, GbkCodec.kt and TelemetryCodec.kt. Bit offsets count from the top
 * bit of the first byte; a bit slice comes back right-aligned as in [extractBits].
 */

/** Same as [extractBits]. */
fun ByteArray.getBits(start: Int, count: Int): ByteArray = extractBits(start, count)

/** Same as [extractBits] (bits, not byte indices). */
fun ByteArray.slice(start: Int, count: Int): ByteArray = extractBits(start, count)

/** Same as [extractBits]. */
fun ByteArray.subBytes(start: Int, count: Int): ByteArray = extractBits(start, count)

/** ByteUtils4.readBits(data, start, count): [extractBits]. */
fun ByteUtils4.readBits(data: ByteArray, start: Int, count: Int): ByteArray = data.extractBits(start, count)

/** ByteUtils4.subBits(data, startBit, bitLength): [extractBits]. */
fun ByteUtils4.subBits(data: ByteArray, startBit: Int, bitLength: Int): ByteArray = data.extractBits(startBit, bitLength)

/** [count] bits from bit [start] as '0'/'1' text. */
fun ByteArray.toBinaryString(start: Int, count: Int): String = toBinaryString().substring(start, start + count)

/** ByteUtils4.bitsToInt(bits): [bitsToInt]. */
fun ByteUtils4.bitsToInt(bits: ByteArray): Int = bits.toInt()

/** Value of '0'/'1' text: "1100" gives 12. */
fun String.binaryToInt(): Int = toInt(2)

/** Unsigned value of the byte. */
val Byte.u: Int get() = toUnsignedInt()

/** Same as [binaryToBytes]. */
@JvmName("binaryToBytesOf")
fun binaryToBytes(bits: String): ByteArray = bits.binaryStringToByteArray()

/** Same as [binaryToBytes]. */
fun String.bits2bytes(): ByteArray = binaryStringToByteArray()

/** Same as [binaryToBytes]. */
fun String.binaryStringToBytes(): ByteArray = binaryStringToByteArray()

/** Bits (not hex) of the bytes as '0'/'1' text, as its callers cut widths from it. */
fun ByteArray.bytesToHexString(): String = toBinaryString()

/** ByteUtils.toBinary(bytes): bits as '0'/'1' text. */
fun ByteUtils.toBinary(bytes: ByteArray): String = bytes.toBinaryString()

/** ByteUtils4.toBitString(input): bits as '0'/'1' text. */
fun ByteUtils4.toBitString(input: ByteArray): String = input.toBinaryString()

/** Same as [Byte.toBinaryString]. */
fun Byte.toBin(): String = toBitString()

/** Same as [Byte.toBinaryString]. */
fun Byte.byteToBits(): String = toBitString()

/** ByteUtils3.toBinaryString24(val): 8-character binary text of the byte. */
fun ByteUtils3.toBinaryString24(`val`: Byte): String = toBinaryString(`val`)

/** [size] big-endian bytes of the value. */
fun Int.toFixedBytes(size: Int): ByteArray = toBytes(size)

/** Same as [toFixedBytes]. */
fun Int.intToBytes(size: Int): ByteArray = toBytes(size)

/** Bytes of hex text. */
fun String.hex2bytes(): ByteArray = hexToBytes()

/** Hex text of a binary payload in the frames' toString. */
fun ByteArray.toFormattedHex(): String = toHex()

/** Same as [toGbkString]. */
fun ByteArray.gbkToString(): String = decodeGbk()

/** GBK bytes of the text. */
fun String.stringToGbk(): ByteArray = encodeGbk()

/** Seconds of a 34-bit (or wider) time field: [decodeTime]. */
fun ByteArray.toTimeSeconds(): Int = decodeTime()

/** Same as [toTimeSeconds]. */
fun ByteArray.expBinaryToTime(): Int = decodeTime()

/** Same as [Int.encodeTime]. */
fun Int.toTimeBytes(): ByteArray = encodeTime(this)

/** Same as [Int.encodeTime]. */
fun Int.timeToExpBinary(): ByteArray = encodeTime(this)

/** End time a new frame gets: a day from now. */
fun defaultEndTime(): Int = timestampSecondsAfterDays()

/** NAME<value, text> of an enum entry in the frames' toString. */
fun describeValue(entry: ValueText): String = entry.describe()

/** Bytes of a terminal serial number (text, one byte a character). */
fun String.encodeSerial(): ByteArray = encodeGbk()

/** Text of a terminal serial number field. */
fun ByteArray.decodeSerial(): String = decodeGbk()

/** Exactly [size] bytes: cut at the end or padded there with zeros. */
fun ByteArray.fixLength(size: Int): ByteArray = copyOf(size)
