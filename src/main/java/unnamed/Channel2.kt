package unnamed

/** 通讯频点 (CCLZP/BDLZP) */
enum class Channel2(override val value: Number, override val text: String) : ValueText {
    LF1(1, "频点1"),
    LF2(2, "频点2")
}
