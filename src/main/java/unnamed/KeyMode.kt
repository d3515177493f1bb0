package unnamed

/** 按键模式 (BDAJM) */
enum class KeyMode(override val value: Number, override val text: String) : ValueText {
    GET(0, "读取"),
    SET_LOCATION_REPORT(1, "位置报告")
}
