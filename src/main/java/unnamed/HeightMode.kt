package unnamed

/** 高程指示 */
enum class HeightMode(override val value: Number, override val text: String) : ValueText {
    LOW(0, "普通"),
    HIGH(1, "高空")
}
