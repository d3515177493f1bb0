package unnamed

/** 报告类型 of the general-aviation flight data (7 bits); the one code the app names. */
enum class FlightType(override val value: Int, override val text: String) : ValueText {
    LAUNCH(0, "起飞");

    companion object {
        fun all() = entries
    }
}
