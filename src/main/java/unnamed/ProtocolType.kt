package unnamed

/** 协议格式 */
enum class ProtocolType(override val value: Number, override val text: String) : ValueText {
    COMMON(0, "通用")
}
