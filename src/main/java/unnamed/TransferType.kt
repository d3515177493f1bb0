package unnamed

/** 传输方式 (BDTXR) */
enum class TransferType(override val value: Number, override val text: String) : ValueText {
    CHINESE(1, "汉字"),
    CODE(2, "代码"),
    MIX(3, "混发")
}
