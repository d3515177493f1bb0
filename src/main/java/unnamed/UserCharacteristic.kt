package unnamed

/** 用户特征 */
enum class UserCharacteristic(override val value: Number, override val text: String) : ValueText {
    C0(0, "一般用户"),
    C3(3, "指挥型用户")
}
