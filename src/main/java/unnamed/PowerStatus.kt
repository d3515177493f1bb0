package unnamed

/** 电源状态 (BDPOW) */
enum class PowerStatus(override val value: Number, override val text: String) : ValueText {
    NORMAL(0, "未充电"),
    CHARGING(1, "充电中"),
    ERROR(2, "异常")
}
