package unnamed

/** 按键模式 (CCAJS) */
enum class KeyboardMode(override val value: Number, override val text: String) : ValueText {
    GET(0, "读取")
}
