package unnamed

/** 输出模式 */
enum class OutputMode(override val value: Number, override val text: String) : ValueText {
    CLOSE(0, "关闭"),
    OPEN(1, "打开");

    companion object {
        fun all() = entries
    }
}
