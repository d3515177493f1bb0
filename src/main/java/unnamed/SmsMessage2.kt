/*
 * Holds one PLMSG message, made of an error flag, the sender's phone, a data length and the
 * content, and converts it to and from comma-separated text. encode writes
 * "PLMSG,flag,phone,length,content". parse reads the same layout back and returns false when it
 * does not match.
 */
package unnamed

class SmsMessage2(
    var isError: Boolean = false,// 0 正常消息 1 错误消息
    var phone: String = "",// 发信方手机号码
    var length: Int = 0,// 数据长度
    var content: String = "" // 数据内容
) : ProtocolMessage() {
    override fun encode(): String {
        return "PLMSG,${if (isError) "1" else "0"},$phone,$length,$content"
    }

    override fun parse(str: String): Boolean {
        // Text after the first '*' is dropped; for example, "PLMSG,0,123,5,hello*3A" gives [PLMSG,
        // 0, 123, 5, hello]. The first item is not checked, and content containing commas gives
        // more than five parts.
        val raw = str.split("*")[0].split(",")

        // 解析后有五份
        if (raw.size != 5)
            return false

        // 第二项为数字0或1
        if (raw[1] !in listOf("0", "1"))
            return false
        isError = raw[1].toInt() == 1

        // If the length check below fails, isError and phone have already been overwritten.
        phone = raw[2]

        // 第四项数据长度为数字
        length = raw[3].toIntOrNull() ?: return false

        // 第五项为数据
        content = raw[4]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsMessage2) return false

        if (isError != other.isError) return false
        if (phone != other.phone) return false
        if (length != other.length) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isError.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + length
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "\u3010华大\u3011邮箱消息查询结果(PLMSG)\n" +
                "[1] 状态(error)=$isError<${if (isError) "错误消息" else "正确消息"}>;\n" +
                "[2] 发信方手机号(phone)=$phone;\n" +
                "[3] 数据长度(len)=$length bit;\n" +
                "[4] 数据内容(content)=$content;\n"
    }
}
