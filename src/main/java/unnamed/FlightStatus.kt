package unnamed

/** 飞行状态 of the EIM A5 report (通航); the one code the app names. */
enum class FlightStatus(override val value: Byte, override val text: String) : ValueText {
    LAUNCH(0, "起飞")
}
