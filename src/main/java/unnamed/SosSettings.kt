/*
 * Builds and parses the CCMAS sentence that either reads or writes SOS settings, chosen by isSet.
 * In set mode, toCommand writes the phone list joined by '-', the message as uppercase hex of its
 * toGbkBytes encoding, and a 0/1 location flag; parseResponse undoes each step. In read mode only
 * the mode flag is sent, and a parsed read reply resets the other three properties.
 */
package unnamed

class SosSettings(
    var isSet: Boolean = false, // false: read, true: set
    var phones: List<String> = emptyList(),
    var msg: String = "",
    var withLocation: Boolean = false, // false: no, true: yes
): ProtocolMessage() {
    override fun toCommand(): String {
        val content = buildString {
            append("CCMAS,")
            append(if (isSet) 1 else 0)
            append(",")
            if (isSet) {
                append(phones.joinToString("-"))
                append(",")
                append(msg.toGbkBytes().toHexString().uppercase())
                append(",")
                append(if (withLocation) 1 else 0)
            } else {
                // Read mode still emits the three empty trailing fields, giving "CCMAS,0,,,", so
                // its field count matches set mode, such as "CCMAS,1,123-456,,1".
                append(",,")
            }
        }
        return content
    }

    override fun parseResponse(str: String): Boolean {
        val content = str.split("*")[0]
        val fields = content.split(",")
        isSet = fields[1].toBooleanSpecial()
        if (isSet) {
            // An empty phone field gives an empty list rather than a list holding one empty
            // string. A set reply must carry at least five fields, because fields[4] is indexed.
            phones = if (fields[2].isEmpty()) emptyList() else fields[2].split("-")
            msg = fields[3].hexToByteArray().fromGbkBytes()
            withLocation = fields[4].toBooleanSpecial()
        } else {
            phones = emptyList()
            msg = ""
            withLocation = false
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SosSettings) return false

        if (isSet != other.isSet) return false
        if (phones != other.phones) return false
        if (msg != other.msg) return false
        if (withLocation != other.withLocation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSet.hashCode()
        result = 31 * result + phones.hashCode()
        result = 31 * result + msg.hashCode()
        result = 31 * result + withLocation.hashCode()
        return result
    }

    override fun toString(): String =
        buildString {
            append("泛终端SOS参数设置(CCMAS)").append('\n')
            append("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};").append('\n')
            if (isSet) {
                append("[2] 目标手机号(phones)=${phones};").append('\n')
                append("[3] 短信内容(msg)=${msg};").append('\n')
                append("[4] 是否携带定位(withLocation)=${if (withLocation) "是" else "否"};").append('\n')
            }
        }
}
