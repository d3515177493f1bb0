package unnamed

/** 信息类别 (BDTXR) */
enum class InfoLevel(override val value: Number, override val text: String) : ValueText {
    L1(1, "普通")
}
