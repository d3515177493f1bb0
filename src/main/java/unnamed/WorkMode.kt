package unnamed

/** 工作模式 (CCGZM/BDGZM) */
enum class WorkMode(override val value: Number, override val text: String) : ValueText {
    STANDARD(0, "标准模式")
}
