package unnamed

/**
 * 信息类别 (4 bits) of TaskInfoMessage and DisasterInfoMessage. The code gives no numbers: they
 * follow the declaration order from 1.
 */
enum class InfoType(override val value: Int, override val text: String) : ValueText {
    DISASTER(1, "灾害"),
    WEATHER(2, "气象")
}
