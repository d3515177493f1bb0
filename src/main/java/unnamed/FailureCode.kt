package unnamed

/** 失败原因 */
enum class FailureCode(override val value: Number, override val text: String) : ValueText {
    ERROR_UNKNOWN(0, "未知错误")
}
