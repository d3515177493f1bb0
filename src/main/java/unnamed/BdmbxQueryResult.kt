/*
 * Models a BDMBX mailbox-query reply as one comma-separated line. encode writes the code and then
 * five fields in a fixed order, and parse reads the same positions back, so the two must change
 * together. equals and hashCode cover exactly those five fields.
 */
package unnamed

/**
 * 泛终端信箱查询结果 (BDMBX)
 */
class BdmbxQueryResult(
    /** 是否执行成功 */
    var success: Boolean = false,

    /** 信箱中是否有剩余 */
    var hasRemain: Boolean = false,

    /** 回复手机号 */
    var replyPhone: String = "",

    /** 短信内容 */
    var content: String = "",

    /** 失败原因 */
    var failMsg: String = "",
) : ProtocolMessage() {

    override fun encode(): String {
        val code = "BDMBX"

        val isSuccessText = if (this.success) "1" else "0"

        val hasRemainText = if (this.hasRemain) "1" else "0"

        val replyPhoneText = this.replyPhone

        // Content is sent as the uppercase hex of its GBK bytes, so "A" becomes "41". parse
        // reverses this with hexToByteArray and then decodeGbk.
        val contentText = this.content.encodeGbk().toHexString().uppercase()

        val failMsgText = this.failMsg

        val data = listOf(code, isSuccessText, hasRemainText, replyPhoneText, contentText, failMsgText)

        val text = data.joinToString(",")

        return text
    }

    @Throws(Exception::class)
    override fun parse(input: String): Boolean {
        // Text after the first '*' is dropped before splitting. Index 0 holds the code and is not
        // checked, and a line with fewer than six comma fields makes the indexing below throw.
        val list = input.split("*")[0].split(",")
        this.success = list[1].toBooleanTerminal()
        // Only a numeric 1 gives true. "0", "2" or a non-number such as "" all give false.
        this.hasRemain = list[2].toIntOrNull()?.let { it == 1 } ?: false
        this.replyPhone = list[3]
        this.content = list[4].hexToByteArray().decodeGbk()
        this.failMsg = list[5]

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is BdmbxQueryResult
                && this.success == other.success
                && this.hasRemain == other.hasRemain
                && this.replyPhone == other.replyPhone
                && this.content == other.content
                && this.failMsg == other.failMsg
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + hasRemain.hashCode()
        result = 31 * result + replyPhone.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            appendLine("泛终端信箱查询结果(BDMBX)")
            appendLine("[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};")
            appendLine("[2] 信箱中是否有剩余(hasRemain)=${if (hasRemain) "有" else "无"};")
            appendLine("[3] 回复手机号(replyPhone)=$replyPhone;")
            appendLine("[4] 短信内容(content)=$content;")
            appendLine("[5] 失败原因(failMsg)=$failMsg;")
        }
    }
}
