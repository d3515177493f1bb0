package unnamed

/**
 * 回执状态 / 接收状态: one byte in the EIM receipt (A0), two bytes in the system receipt frame
 * (MsgType8006). An unknown number decodes as UNKNOWN (A0) or FAIL (8006). The code gives no
 * numbers: FAIL is 0, and the fallback UNKNOWN takes 0xFF.
 */
enum class ReceiptStatus(override val value: Byte, override val text: String) : ValueText {
    FAIL(0x00, "失败"),
    UNKNOWN(0xFF.toByte(), "未知");

    companion object {
        fun byValue() = entries
    }
}
