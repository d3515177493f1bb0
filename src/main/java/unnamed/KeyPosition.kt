package unnamed

/** 按键触发位置 (BDAJU 字段1) */
enum class KeyPosition(override val value: Number, override val text: String) : ValueText {
    BOTTOM_RIGHT(0, "右下键")
}
