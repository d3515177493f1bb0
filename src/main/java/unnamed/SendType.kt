package unnamed

/** 传输方式 (CCTXA) */
enum class SendType(override val value: Number, override val text: String) : ValueText {
    CHINESE(1, "汉字"),
    CODE(2, "代码"),
    MIX(3, "混发");

    companion object {
        fun all() = entries
    }
}
