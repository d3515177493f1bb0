package unnamed

/** 指令类型 (CCLZP) */
enum class CommandType(override val value: Number, override val text: String) : ValueText {
    GET(0, "读取"),
    SET(1, "设置")
}
