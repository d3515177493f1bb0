package unnamed

/** 测高方式 (CCDWA) */
enum class MeasureType(override val value: Number, override val text: String) : ValueText {
    WITH_ALTITUDE(0, "有高程")
}
