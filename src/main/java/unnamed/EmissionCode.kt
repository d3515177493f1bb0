package unnamed

/** 发射抑制指示 */
enum class EmissionCode(override val value: Number, override val text: String) : ValueText {
    NONE(0, "无抑制"),
    OTHER(1, "其他")
}
