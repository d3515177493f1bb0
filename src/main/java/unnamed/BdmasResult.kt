/*
 * Holds a BDMAS SOS settings result and converts it to and from a comma-separated sentence:
 * success flag, dash-joined phone numbers, GBK message as uppercase hex, location flag and failure
 * text. encode writes no checksum, and decode discards everything after the first '*'.
 */
package unnamed

/**
 * 泛终端SOS参数设置或查询结果(BDMAS)
 */
@OptIn(ExperimentalStdlibApi::class)
data class BdmasResult(
    /**
     * [1] 是否执行成功
     */
    var success: Boolean = false,
    /**
     * [2] 目标手机号
     */
    var phones: List<String> = listOf(),
    /**
     * [3] 短信内容
     */
    var msg: String = "",
    /**
     * [4] 是否携带定位
     */
    var withLocation: Boolean = false,
    /**
     * [5] 失败原因
     */
    var failMsg: String = ""
) : ProtocolMessage() {
    override fun encode(): String {
        val sucStr = if (success) "1" else "0"
        val numsStr = phones.joinToString("-")
        // Message text is GBK-encoded and written as uppercase hex, so "A" becomes "41"; decode
        // reverses this with hexToByteArray.
        val msgStrHex = GbkCodec.encodeGbk(msg).toHexString().uppercase()
        val locStr = if (withLocation) "1" else "0"
        val dataStr = buildString {
            append("BDMAS,")
            append("${sucStr},")
            append("${numsStr},")
            append("${msgStrHex},")
            append("${locStr},")
            append("${failMsg}")
        }
        return dataStr
    }

    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        // Fields are indexed with the sentence head at 0, so input with fewer than six comma
        // fields throws, as the annotation declares.
        val content0 = str.split("*")
        val content = content0[0].split(",")
        this.success = BoolConverter.parseBoolean(content[1])
        // Empty pieces are dropped, so an empty phone field gives an empty list rather than a list
        // holding one empty string.
        this.phones = content[2].split("-").filter { it.isNotEmpty() }
        this.msg = GbkCodec.decodeGbk(content[3].hexToByteArray())
        this.withLocation =  if (content[4].isNotEmpty())BoolConverter.parseBoolean(content[4]) else false
        this.failMsg = content[5]
        return true
    }

    override fun toString(): String {
        val str1 = "[1] 是否执行成功(isSuccess)=" + (if (success) "成功" else "失败") + ";"
        val str2 = "[2] 目标手机号(phones)=" + phones + ";"
        val str3 = "[3] 短信内容(msg)=" + msg + ";"
        val str4 = "[4] 是否携带定位(withLocation)=" + (if (withLocation) "是" else "否") + ";"
        val str5 = "[5] 失败原因(failMsg)=" + failMsg + ";"
        return "泛终端SOS参数设置或查询结果(BDMAS)" + "\n$str1" + "\n$str2" + "\n$str3" + "\n$str4" + "\n$str5" + "\n"
    }
}
