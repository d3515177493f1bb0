package unnamed

/** 定位模式 (CCDWA) */
enum class LocationMode(override val value: Number, override val text: String) : ValueText {
    NORMAL(0, "普通")
}
