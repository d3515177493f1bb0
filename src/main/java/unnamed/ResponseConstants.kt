/*
 * Defines two response matchers, for OK and ERROR. Each matches a reply after trimming surrounding
 * whitespace and supplies its reply text ending in CRLF.
 */
package unnamed

/**
 * 响应常量对象
 *
 * 包含系统常用响应消息的常量定义
 */
object ResponseConstants {

    /**
     * OK响应
     *
     * 操作成功响应
     */
    val okResponse = object : ResponseMatcher {
        override fun matches(value: String) = value.trim() == "OK"
        override val text: String get() = "OK\r\n"
        override fun toString(): String = "OK<成功>"
    }

    /**
     * ERROR响应
     *
     * 操作失败响应
     */
    val errorResponse = object : ResponseMatcher {
        override fun matches(value: String) = value.trim() == "ERROR"
        override val text: String get() = "ERROR\r\n"
        override fun toString(): String = "ERROR<失败>"
    }
}
