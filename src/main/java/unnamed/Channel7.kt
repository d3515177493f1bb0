package unnamed

/** 通讯频点 (CCTCQ/BDLFN/CCEPQ) */
enum class Channel7(override val value: Number, override val text: String) : ValueText {
    AUTO(0, "自动"),
    LF1(1, "频点1"),
    LF2(2, "频点2")
}
