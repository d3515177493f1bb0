package unnamed

/** 定位模式 */
enum class PositioningMode(override val value: Number, override val text: String) : ValueText {
    NORMAL(0, "普通");

    companion object {
        fun all() = entries
    }
}
