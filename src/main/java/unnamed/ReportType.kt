package unnamed

/** 平安报类型 (StatusReport) */
enum class ReportType(override val value: Number, override val text: String) : ValueText {
    TIMER(0, "定时");

    companion object {
        fun all() = entries
    }
}
