package unnamed

// Names the 594A4759 frames call for byte/bit helpers that exist under other names.

/** Bytes of hex text (the frame's wire form); same as [fromHex]. */
fun String.toHexBinary(): ByteArray = fromHex()

/** Big-endian unsigned value of the bytes; same as [toInt]. */
fun bytesToInt(bytes: ByteArray): Int = bytes.toInt()

/** [count] bits from bit [start], right-aligned as bytes; same as [extractBits]. */
fun ByteArray.sliceBits(start: Int, count: Int): ByteArray = extractBits(start, count)

/** 8-character binary text of the byte; same as [toBitString]. */
fun Byte.toBinary(): String = toBitString()

/** Exactly [size] big-endian bytes of the value; same as [toBytes]. */
fun Long.toDefaultBytes(size: Int): ByteArray = toBytes(size)

/** Bytes of '0'/'1' text, left-padded to whole bytes; same as [binaryStringToByteArray]. */
fun String.asBinary(): ByteArray = binaryStringToByteArray()

// Bit fields: [count] bits from bit [start] (bit 0 = top bit of the first byte), right-aligned
// as bytes, under the names the task frames call extractBits by.

/** Bit field as bytes; same as [extractBits]. */
fun ByteArray.readBits(start: Int, count: Int): ByteArray = extractBits(start, count)

/** Bit field as bytes; same as [extractBits]. */
fun ByteArray.subBits(start: Int, count: Int): ByteArray = extractBits(start, count)

/** Bit field as bytes; same as [extractBits]. */
fun ByteArray.extBin(start: Int, count: Int): ByteArray = extractBits(start, count)

/** Bit field as bytes; same as [extractBits]. */
fun ByteArray.sub(start: Int, count: Int): ByteArray = extractBits(start, count)

/** Bit field of [data] as bytes; same as [extractBits]. */
fun ByteUtils4.slice(data: ByteArray, start: Int, count: Int): ByteArray = data.extractBits(start, count)

/** Bit field of [data] as bytes; same as [extractBits]. */
fun ByteUtils4.binarySubstring(data: ByteArray, start: Int, count: Int): ByteArray = data.extractBits(start, count)

/** Bits of the bytes as '0'/'1' text; same as [toBinaryString]. */
fun ByteUtils4.toBinaryString(bytes: ByteArray): String = bytes.toBinaryString()

/** Bits of the bytes as '0'/'1' text; same as [toBinaryString]. */
fun ByteUtils4.toBinary(bytes: ByteArray): String = bytes.toBinaryString()

/** Bits of the bytes as '0'/'1' text; same as [toBinaryString]. */
fun ByteArray.toBinary(): String = toBinaryString()

/** Bits of the bytes as '0'/'1' text; same as [toBinaryString]. */
fun ByteArray.toBinaryStringDevBIN(): String = toBinaryString()

/** Bits of the bytes as '0'/'1' text; same as [toBinaryString]. */
fun ByteArray.toBitString(): String = toBinaryString()

/** Bits of the bytes as '0'/'1' text; same as [toBinaryString]. */
fun ByteArray.padBits(): String = toBinaryString()

/** 8-character binary text of the byte; same as [toBitString]. */
fun Byte.toBinaryString(): String = toBitString()

/** Unsigned big-endian value of the bytes; same as [toInt]. */
fun ByteArray.toUnsignedInt(): Int = toInt()

/** Unsigned big-endian value of the bytes; same as [toInt]. */
fun ByteArray.bitsToInt(): Int = toInt()

/** Unsigned big-endian value of the bytes; same as [toInt]. */
fun ByteArray.binaryToInt(): Int = toInt()

/** Unsigned big-endian value of the bytes; same as [toInt]. */
fun IntBytes.decodeInt(bytes: ByteArray): Int = bytes.toInt()

/** Unsigned big-endian value of the bytes; same as [toInt]. */
fun IntBytes.toInt(bytes: ByteArray): Int = bytes.toInt()

/** Unsigned big-endian value of the bytes; same as [toInt]. */
fun ByteUtils.toInt(bytes: ByteArray): Int = bytes.toInt()

/** Bytes of '0'/'1' text, left-padded to whole bytes; same as [binaryStringToByteArray]. */
fun String.binaryToBytes(): ByteArray = binaryStringToByteArray()

/** Bytes of '0'/'1' text, left-padded to whole bytes; same as [binaryStringToByteArray]. */
fun String.toBinaryBytes(): ByteArray = binaryStringToByteArray()

/** Bytes of '0'/'1' text, left-padded to whole bytes; same as [binaryStringToByteArray]. */
fun String.bitsToBytes(): ByteArray = binaryStringToByteArray()

/** 40-bit time field of the seconds; same as [encodeTime]. */
fun Int.encodeTime(): ByteArray = encodeTime(this)

/** 40-bit longitude field; same as [encodeLongitude]. */
fun Double.encodeLongitude(): ByteArray = encodeLongitude(this)

/** 40-bit latitude field; same as [encodeLatitude]. */
fun Double.encodeLatitude(): ByteArray = encodeLatitude(this)

/** 32-bit height field; same as [encodeHeight]. */
fun Double.encodeHeight(): ByteArray = encodeHeight(this)

/** GBK bytes of the text; same as [encodeGbk]. */
fun String.toGBKBytes(): ByteArray = encodeGbk()

/** GBK bytes of the text; same as [encodeGbk]. */
fun String.encodeText(): ByteArray = encodeGbk()

/** Text of GBK bytes; same as [decodeGbk]. */
fun ByteArray.toGbkString(): String = decodeGbk()

/** Text of GBK bytes; same as [decodeGbk]. */
fun ByteArray.gbkDecode(): String = decodeGbk()

/** Text of GBK bytes; same as [decodeGbk]. */
fun ByteArray.fromGbk(): String = decodeGbk()

/** Text of GBK bytes; same as [decodeGbk]. */
fun ByteArray.fromGBKBytes(): String = decodeGbk()

/** Text of GBK bytes; same as [decodeGbk]. */
fun ByteArray.decodeText(): String = decodeGbk()

/** Now, in seconds; same as [com.renvorix.datelib.nowTimeSeconds]. */
fun currentTimeSeconds(): Int = com.renvorix.datelib.nowTimeSeconds()

/** The time codec as CancelTaskMessage and PeriodicSendMessage call it. */
typealias BitCodec = TelemetryCodec

/** The GBK codec as CancelTaskMessage calls it. */
typealias StringBytes = GbkCodec

/** Describes an enum entry as PeriodicSendMessage calls it. */
typealias ChannelNames = EnumDescriber

/** Seconds of a 40-bit time field; same as [decodeTime]. */
fun decodeTime(bytes: ByteArray): Int = bytes.decodeTime()

/**
 * Base of the task frames that ValidatorFactory names but no code describes: the 25-bit task
 * number that every type-2 frame starts with, then [rest], the remaining body bits as '0'/'1'
 * text, kept unread. [minBytes] is the shortest body the frame's pattern accepts.
 */
abstract class TaskBitsPacket(type: Int, code: Int, private val minBytes: Int) : BasePacket(type = type, code = code) {
    var taskNumber: TaskNumber = TaskNumber()
    var rest: String = "0".repeat(minBytes * 8 - 25)

    override fun buildBody(): ByteArray {
        val bits = taskNumber.code + rest
        return bits.padEnd((bits.length + 7) / 8 * 8, '0').binaryToBytes()
    }

    override fun parseBody(byteArray: ByteArray): Boolean {
        if (byteArray.size < minBytes) return false
        taskNumber.parse(byteArray.extractBits(0, 25))
        rest = byteArray.toBinaryString().substring(25)
        return true
    }

    override fun toString(): String = describe() +
            "[7] 任务编号(taskNumber)=\n" + taskNumber.describe("7") +
            "[8] 其余数据(rest)=$rest;\n"

    override fun equals(other: Any?): Boolean =
        other != null && other::class == this::class && other is TaskBitsPacket &&
                taskNumber == other.taskNumber && rest == other.rest

    override fun hashCode(): Int = 31 * taskNumber.hashCode() + rest.hashCode()
}
