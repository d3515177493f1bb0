package unnamed

/** 入站频点 (BDIBD) */
enum class Channel4(override val value: Number, override val text: String) : ValueText {
    LF1(1, "频点1"),
    LF2(2, "频点2");

    companion object {
        fun all() = entries
    }
}
