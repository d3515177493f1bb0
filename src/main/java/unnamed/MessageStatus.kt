package unnamed

/**
 * 状态指示 of the heartbeat frame (MsgType8011, 2 bytes); an unknown number decodes as ERROR.
 * The code gives no numbers: they follow the declaration order from 0.
 */
enum class MessageStatus(override val value: Int, override val text: String) : ValueText {
    NORMAL(0, "正常"),
    ERROR(1, "异常");
}
