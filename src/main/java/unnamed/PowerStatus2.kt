package unnamed

/** 电源状态 (BDHDX) */
enum class PowerStatus2(override val value: Number, override val text: String) : ValueText {
    NORMAL(0, "未充电"),
    CHARGING(1, "充电中")
}
