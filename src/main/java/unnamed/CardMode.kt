package unnamed

/** 卡模式 (BDSWP) */
enum class CardMode(override val value: Number, override val text: String) : ValueText {
    M0(0, "模式0"),
    M1(1, "模式1");

    companion object {
        fun all() = entries
    }
}
