package unnamed

/** 发送标识 (1 bit) of PeriodicSendMessage: 0 a region follows, 1 a list of user cards. */
enum class SendTag(override val value: Int, override val text: String) : ValueText {
    REGION(0, "区域范围"),
    USER_CARDS(1, "用户卡号列表")
}
