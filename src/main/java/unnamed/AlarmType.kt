package unnamed

/** 告警类型 (CCNAL/BDNAL) */
enum class AlarmType(override val value: Number, override val text: String) : ValueText {
    SOS(1, "SOS告警"),
    FALL(2, "跌落告警"),
    WATER(3, "落水告警")
}
