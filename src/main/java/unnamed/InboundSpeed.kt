package unnamed

/** 入站速率 */
enum class InboundSpeed(override val value: Number, override val text: String) : ValueText {
    L1(1, "速率1")
}
