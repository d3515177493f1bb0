package unnamed

/**
 * 信息类型 / 业务类型 / 回执内容: one enum for the CCWAA info type (PositionReport), the business
 * type of the 8012 frame (ChatMessage, 2 bytes; its pattern accepts 1-4) and the 4-bit receipt
 * content (CardResponse, ReceiptMessage3; OTHER carries a text). The code gives no numbers: they
 * follow the declaration order from 1, so every entry is one the 8012 pattern accepts.
 */
enum class MessageType(override val value: Int, override val text: String) : ValueText {
    MESSAGE(1, "消息"),
    SEND(2, "发送"),
    RECEIVE(3, "已接收"),
    OTHER(4, "其他");

    /** The text, as the receipt classes print the entry. */
    fun label(): String = text

    companion object {
        fun all() = entries
        fun byValue() = entries
    }
}
