/*
 * Encodes and decodes a binary C7 warning report. The layout is a two-byte event bitmask, then a
 * two-byte length whose top bit is the warning flag, then a GBK message of that length. parse
 * accepts the hex form and hands it to decode, toHex returns the hex of toByteArray, and toString
 * lists the fields.
 */
package unnamed

class WarningReport(
    var eventArray: Array<WarningEvent> = emptyArray(),
    var warning: Boolean = false,
    var message: String = ""
) : Message {
    fun toHex(): String {
        return toByteArray().bytesToHex()
    }

    fun decode(data: ByteArray): Boolean {
        // Four bytes cover the two header fields, so an empty message is accepted.
        if (data.size < 4) return false
        val reader = ByteReader3.wrap(data)
        val eventFlag = reader.readBytes(2).toInt()
        // Each event whose value shares a set bit with the mask is kept, in enum order.
        eventArray = WarningEvent.entries
            .filter { item -> item.value and eventFlag != 0 }
            .toTypedArray()
        // The top bit of the length field carries the warning flag
        warning = reader.readByte().toUnsignedInt() >= 128
        // This steps back one byte, so the length is read from both header bytes with the flag bit
        // still present.
        reader.seek(reader.position() - 1)
        // Dropping the first bit and left-padding to 16 bits clears the flag, so 0x8005 gives
        // length 5.
        val dataLen = reader.readBytes(2).bytesToBinary()
            .substring(1)
            .padStart(16, '0')
            .binaryToBytes()
            .bytesToInt()
        // Bytes past the declared length are ignored.
        if (data.size < 4 + dataLen) return false
        message = reader.readBytes(dataLen).decodeGbk()
        return true
    }

    override fun parse(str: String): Boolean {
        return try {
            // Any exception from hex conversion or decoding is printed and returned as false.
            decode(str.hexToBytes())
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun toByteArray(): ByteArray {
        val byteLength = 2
        val arr = mutableListOf<Byte>()
        // The OR of all event values forms the mask, so values 1 and 4 give 0x0005.
        arr.addAll(eventArray.map { item -> item.value }
            .fold(0) { acc, v -> acc or v }
            .toBytes(byteLength).toList())
        // A message of 32768 or more GBK bytes has its top length bit taken over by the flag.
        val data = message.encodeGbk()
        // Length field with its top bit replaced by the warning flag
        arr.addAll(data.size.toBytes(byteLength)
            .bytesToBinary()
            .toMutableList()
            .also { it[0] = if (warning) '1' else '0' }
            .joinToString("")
            .binaryToBytes()
            .toList())
        // The message bytes follow the header unchanged.
        arr.addAll(data.toList())
        return arr.toByteArray()
    }

    override fun toString(): String {
        return sequenceOf(
            "预告警报告(C7)",
            "[1] 预告警类型列表(eventArray)=[" + eventArray.joinToString { EnumDescriber.describe(it) } + "];",
            "[2] 告警状态(warning)=${if (warning) "报警" else "正常"};",
            "[3] 消息内容(message)=$message;",
        ).joinToString("\n")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WarningReport

        if (!eventArray.contentEquals(other.eventArray)) return false
        if (warning != other.warning) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventArray.contentHashCode()
        result = 31 * result + warning.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }
}
