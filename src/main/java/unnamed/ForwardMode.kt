package unnamed

/** 入站发射类型 (BDFKI) */
enum class ForwardMode(override val value: Number, override val text: String) : ValueText {
    TCQ(0, "TCQ");

    companion object {
        fun allModes() = entries
    }
}
