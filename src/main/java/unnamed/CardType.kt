package unnamed

/** 卡类型 (BDSWP) */
enum class CardType(override val value: Number, override val text: String) : ValueText {
    ZZ(0, "自主卡"),
    ZH(1, "综合卡");

    companion object {
        fun all() = entries
    }
}
