package unnamed

/** 信号支路 (CCPWS) */
enum class Channel6(override val value: Number, override val text: String) : ValueText {
    I(1, "I支路"),
    Q(2, "Q支路"),
    ALL(3, "全部支路")
}
