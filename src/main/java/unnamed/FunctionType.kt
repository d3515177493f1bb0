package unnamed

/**
 * 功能类型, the one byte of the 0xFB frame's C20 sub-command (FunctionTypeCode). Only TEXT_CHAT is
 * named by the code; its number is not given anywhere and is taken as 1, the first.
 */
enum class FunctionType(override val value: Byte, override val text: String) : ValueText {
    TEXT_CHAT(0x01, "文字聊天");

    companion object {
        fun all(): List<FunctionType> = entries
    }
}
