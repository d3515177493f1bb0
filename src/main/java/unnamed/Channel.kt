package unnamed

/** 接收频点 (BDTCI/BDEPI) */
enum class Channel(override val value: Number, override val text: String) : ValueText {
    S2C(0, "S2C")
}
