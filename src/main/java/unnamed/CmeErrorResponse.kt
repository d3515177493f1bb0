/*
 * Recognizes and produces error lines of the form +CME ERROR:<n>. matches trims the input, checks
 * the prefix and parses the text after the first colon. It then stores the Code from codesByValue
 * in the mutable code property, or a new Code described as 未知错误 for an unlisted number. encode and
 * toString read that same property back.
 */
package unnamed

/**
 * 错误响应格式
 * 格式: **+CME ERROR:<error code>**\r\n
 * 其中 <error code> 是一个十进制数字，代表特定的错误码
 */
class CmeErrorResponse(
    var code: Code = TOO_SHORT,
) : ResponseMatcher() {

    data class Code(
        val code: Int,
        val desc: String,
    )

    override fun matches(value: String): Boolean {
        val str = value.trim()
        /**
         * runCatching turns any thrown exception into false instead of letting it escape.
         */
        return runCatching {
            if (str.startsWith("+CME ERROR:").not()) {
                return false // 检查是否以 "+CME ERROR:" 开头
            }
            // The digits must follow the colon directly, because toIntOrNull rejects spaces: "+CME
            // ERROR:33" yields OUT_OF_RANGE, while "+CME ERROR: 33" returns false and leaves code
            // unchanged.
            code = str.substringAfter(":").toIntOrNull()?.let {
                codesByValue[it] ?: Code(it, "未知错误")
            } ?: return false
            true
        }.getOrElse { false }
    }

    override fun encode(): String {
        return "+CME ERROR:${code.code}\r\n"
    }

    override fun toString(): String {
        return "CME_ERROR<${code.code}, ${code.desc}>"
    }

    companion object {
        val TOO_SHORT = Code(1, "命令过短")
        val HEADER_ERROR = Code(2, "指令头错误")
        val DATA_OVERFLOW = Code(3, "数据超长或没有结束符")
        val IN_PRODUCTION_MODE = Code(8, "未退出生产模式，不响应用户指令")
        val NOT_IN_PRODUCTION_MODE = Code(9, "未进入生产模式，不响应生产指令")
        val UNSUPPORTED = Code(11, "不支持该指令")
        val UNSUPPORTED_TYPE = Code(21, "该指令不支持此种类型操作")
        val FORMAT_ERROR = Code(32, "命令格式错误")
        val OUT_OF_RANGE = Code(33, "数据超出允许范围")
        val STORAGE_RW_ERROR = Code(34, "存储器读写错误")
        val TIME_ERROR = Code(35, "时间错误")
        val STORAGE_FULL = Code(41, "存储空间满")
        val STORAGE_EMPTY = Code(42, "存储空间空")
        val STORAGE_REJECTED = Code(43, "存储器操作被拒绝")
        val DATA_TOO_LONG = Code(100, "数据超长")

        /**
         * The map is keyed by numeric code, so a new Code constant needs an entry here, or matches
         * reports it as unknown.
         */
        val codesByValue = mapOf(
            TOO_SHORT.code to TOO_SHORT,
            HEADER_ERROR.code to HEADER_ERROR,
            DATA_OVERFLOW.code to DATA_OVERFLOW,
            IN_PRODUCTION_MODE.code to IN_PRODUCTION_MODE,
            NOT_IN_PRODUCTION_MODE.code to NOT_IN_PRODUCTION_MODE,
            UNSUPPORTED.code to UNSUPPORTED,
            UNSUPPORTED_TYPE.code to UNSUPPORTED_TYPE,
            FORMAT_ERROR.code to FORMAT_ERROR,
            OUT_OF_RANGE.code to OUT_OF_RANGE,
            STORAGE_RW_ERROR.code to STORAGE_RW_ERROR,
            TIME_ERROR.code to TIME_ERROR,
            STORAGE_FULL.code to STORAGE_FULL,
            STORAGE_EMPTY.code to STORAGE_EMPTY,
            STORAGE_REJECTED.code to STORAGE_REJECTED,
            DATA_TOO_LONG.code to DATA_TOO_LONG,
        )
    }
}
