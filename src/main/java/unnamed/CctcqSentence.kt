/*
 * Represents one CCTCQ message that carries an address, a channel and a raw byte payload, and
 * converts it to and from its wire form. toByteArray builds the frame as "$", a comma-separated
 * body, "*", two hex checksum digits and CR LF. parse takes a hex string of those same bytes,
 * checks the prefix and the checksum, and then fills the three mutable fields in place. equals and
 * hashCode compare the payload by its contents, so two messages with equal bytes are equal.
 */
package unnamed

class CctcqSentence(

        var address: String = "",

        var channel: Channel2 = Channel2.LF1,

        var content: ByteArray = byteArrayOf()

) : Message {

    /**
     * Returns the hex form of the full encoded frame, including the "$" prefix and the trailing CR
     * LF.
     */
    override fun toHexString(): String {
        return toByteArray().toHexString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CctcqSentence) {
            return false
        }

        if (address != other.address) {
            return false
        }

        if (channel != other.channel) {
            return false
        }

        // Arrays compare by reference with ==, so contentEquals is needed here to compare the
        // payload bytes.
        if (!content.contentEquals(other.content)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = result * 31 + channel.hashCode()
        // Uses contentHashCode so that the hash stays consistent with the content-based equals.
        result = result * 31 + content.contentHashCode()
        return result
    }

    /**
     * Returns false and leaves the fields unchanged on any format or checksum failure; fields are
     * written only once every check has passed.
     */
    override fun parse(str: String): Boolean {

        if (!PhoneNumberValidator.isHexString(str)) {
            return false
        }

        val upperHex = str.uppercase()

        // "$CCTCQ," in hex
        if (!upperHex.startsWith("2443435443512C")) {
            return false
        }

        // "*" in hex
        val starIndex = upperHex.lastIndexOf("2A")
        if (starIndex < 0) {
            return false
        }

        // Splits the text at the last "2A", so earlier "*" bytes inside the payload stay in the
        // body.
        val segments = listOf(upperHex.substring(0, starIndex), upperHex.substring(starIndex + 2))
        if (segments.size != 2) {
            return false
        }

        // Skips the first two hex digits (the "$") so the checksum covers the same bytes
        // toByteArray sums, then compares it case-insensitively with the digits after "*", with CR
        // LF removed.
        if (!byteArrayOf(ByteEncoder.checksum(ByteStrings.hexToBytes(segments[0].substring(2)))).toHex().contentEquals(
                        ByteStrings.hexToBytes(segments[1].replace("0D0A", "")).decodeGbk(), true)) {
            // 异或校验不通过
            return false
        }

        val fields = segments[0].split("2C")
        // Needs at least eight fields: the tag, the address, the channel, fields 3 to 6, and then
        // the payload.
        if (fields.size < 8) {
            // 参数数量异常
            return false
        }
        address = ByteStrings.hexToBytes(fields[1]).decodeGbk()
        // The channel text must parse as an integer that equals some Channel2 value; otherwise
        // parse returns false.
        channel = (ByteStrings.hexToBytes(fields[2]).decodeGbk()
                .toIntOrNull() ?: return false)
                .run {
                    Channel2.values().firstOrNull {
                        it.value == this
                    } ?: return false
                }
        // Rejoins fields 7 onward with "2C" so that commas inside the payload are kept.
        content = ByteStrings.hexToBytes(fields.subList(7, fields.size).joinToString("2C"))

        return true
    }

    override fun toByteArray(): ByteArray {
        // The body starts without "$" because the checksum must not include it; the "$" is
        // prepended at the end.
        var r =
                ByteStrings.hexToBytes("43435443512C")
        r += address.encodeGbk() // 1
        r += ','.code.toByte()
        r += channel.value.toString().encodeGbk() // 2
        r += ','.code.toByte()
        r += '0'.code.toByte() // [3] 0
        r += ','.code.toByte()
        r += '2'.code.toByte() // [4] 2
        r += ','.code.toByte()
        r += '1'.code.toByte() // [5] 1
        r += ','.code.toByte()
        // Gives the length in bits, so a 5-byte payload is written as "40".
        r += (content.size * 8).toString().encodeGbk() // [6] 单位：比特
        r += ','.code.toByte()
        r += content // [7] 通信数据
        // The checksum covers everything appended so far, so it must be computed before "*", the
        // checksum itself and CR LF are added.
        val checksum = byteArrayOf(ByteEncoder.checksum(r)).toHex().encodeGbk()
        r += '*'.code.toByte()
        r += checksum
        r += 13.toByte()
        r += 10.toByte()
        return byteArrayOf('$'.code.toByte()) + r
    }

    override fun toString(): String {
        var s = ""
        s += "[1] 收信方地址(address)=$address;\n"
        s += "[2] 频点(channel)=${EnumDescriber.describe(channel)};\n"
        s += "[3] 通信数据(content)=${content.toHexString()};\n"
        return "ZB双向模组报文通讯申请(CCTCQ)\n$s"
    }
}
