package unnamed

/** 回执标识 of the system receipt frame (MsgType8006, 2 bytes): its pattern reads 0002. */
enum class ReceiptType(override val value: Int, override val text: String) : ValueText {
    DEFAULT(2, "默认");
}
