package unnamed

/** 报告模式 (CCDTQ, and its reply BDDTI) */
enum class ReportMode2(override val value: Number, override val text: String) : ValueText {
    NONE(0, "无");

    companion object {
        fun allModes() = entries
    }
}
