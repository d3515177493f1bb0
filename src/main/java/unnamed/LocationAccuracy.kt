package unnamed

/** 定位精度 (BDDTI's last field) */
enum class LocationAccuracy(override val value: Number, override val text: String) : ValueText {
    NONE(0, "无")
}
