/*
 * Converts a CCMSG text sentence holding recipient numbers, message text and optional coordinates
 * to and from properties. encode joins phones with '-' and writes the text as uppercase hex of
 * toMessageBytes. decode reverses this through hexToByteArray and toMessageString, so the text
 * encoding is whatever those two helpers define. Null coordinates become empty fields, and any
 * coordinate that does not parse decodes as null.
 */
package unnamed

/**
 * 泛终端发送短信(CCMSG)
 * @param phones 目标手机号
 * @param msg 短信内容
 * @param longitude 经度(°)
 * @param latitude 纬度(°)
 */
class SmsMessage(
    var phones: List<String> = emptyList(),
    var msg: String = "",
    var longitude: Double? = null,
    var latitude: Double? = null
) : ProtocolMessage() {

    /**
     * The opt-in is needed for the standard library's ByteArray.toHexString and
     * String.hexToByteArray. For example, bytes 0x0a and 0xff give "0aff", which is uppercased to
     * "0AFF".
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun encode() =
        "CCMSG" +
                ',' + phones.joinToString("-") +
                ',' + msg.toMessageBytes()
            .toHexString()
            .uppercase() +
                ',' + (longitude ?: "") +
                ',' + (latitude ?: "")


    @OptIn(ExperimentalStdlibApi::class)
    override fun decode(str: String) = run {
        // Fields 1 to 4 must all exist after the '*' cut, or the indexing throws.
        val array = str.split('*')[0].split(',')

        this.phones =
            array[1].split('-')

        this.msg =
            array[2]
                .hexToByteArray()
                .toMessageString()

        // Example: "116.39" gives 116.39, while "" gives null.
        this.longitude = array[3].toDoubleOrNull()

        this.latitude = array[4].toDoubleOrNull()

        true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != SmsMessage::class.java) return false

        other as SmsMessage

        if (phones != other.phones) return false
        if (msg != other.msg) return false
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = phones.hashCode()
        result = 31 * result + msg.hashCode()
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("泛终端发送短信(CCMSG)")
        sb.append("[1] 目标手机号(phones)=${phones};").appendLine()
        sb.append("[2] 短信内容(msg)=${msg};").appendLine()
        sb.append("[3] 经度(longitude)=${longitude}°;").appendLine()
        sb.append("[4] 纬度(latitude)=${latitude}°;").appendLine()
        return sb.toString()
    }
}
