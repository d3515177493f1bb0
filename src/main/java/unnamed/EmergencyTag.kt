package unnamed

/** 紧急标识 */
enum class EmergencyTag(override val value: Number, override val text: String) : ValueText {
    STANDARD_POSITIONING_REPORT(0, "标准定位报告")
}
