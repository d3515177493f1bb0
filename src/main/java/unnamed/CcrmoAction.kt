package unnamed

/** CCRMO 输出模式: 关闭/打开指定语句, 关闭/打开全部语句 */
enum class CcrmoAction(override val value: Number, override val text: String) : ValueText {
    CLOSE(1, "关闭指定语句"),
    OPEN(2, "打开指定语句"),
    CLOSE_ALL(3, "关闭全部语句"),
    OPEN_ALL(4, "打开全部语句")
}
typealias OpenCloseMode = CcrmoAction
