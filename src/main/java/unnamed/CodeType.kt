package unnamed

/** 编码类别 (CCTCQ/BDTCI) */
enum class CodeType(override val value: Number, override val text: String) : ValueText {
    CHINESE(1, "汉字"),
    CODE(2, "代码"),
    MIX(3, "混发")
}
