/*
 * Encodes and decodes a CCTIS command that queries or interrupts an image-sending task, carrying
 * one numeric mode.
 */
package unnamed

/**
 * 查询或中断发送图片任务
 */
data class ImageTaskControl(
    /**
     * 模式
     */
    var mode: ImageTaskMode = ImageTaskMode.QUERY,
) : ProtocolMessage() {

    /**
     * 编码
     */
    override fun encode(): String {
        return buildString {
            append("CCTIS").append(',')
            append(mode.value)
        }
    }

    /**
     * 解码
     */
    override fun decode(str: String): Boolean {
        // Text after '*' is dropped before splitting.
        val list = str.split("*")[0].split(",")
        val value = list[1].toIntOrNull() ?: return false
        // A non-numeric or unknown mode returns false and leaves the current mode unchanged.
        mode = ImageTaskMode.all().find { it.value == value } ?: return false
        return true
    }

    /**
     * 转换字符串
     */
    override fun toString(): String = buildString {
        var item = 1
        append("查询或中断发送图片任务(CCTIS)").append('\n')
        append("[${item++}] 模式(mode)=${mode.des};").append('\n')
    }
}
