package unnamed

/** 定位报告模式 (CCEPQ, BDEPI) */
enum class PositionReportMode(override val value: Number, override val text: String) : ValueText {
    NORMAL(0, "普通");

    companion object {
        fun all() = entries
    }
}
