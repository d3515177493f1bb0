/*
 * Text message "SAFE:sender,location,content", sent as GBK bytes. parse accepts the plain text or
 * its hex form. It splits off the sender and content and hands the six middle fields to the
 * location record, so a parse of the output needs formatRecord to produce six fields.
 */
package unnamed

class SafeMessage(
    var sender: String = "",
    var location: GpsRecord4 = GpsRecord4(),
    var content: String = "",
) : Message {
    fun encodeText(): String {
        return "SAFE:${sender},${location.formatRecord()},$content"
    }

    override fun toByteArray(): ByteArray {
        return encodeText().encodeGbk()
    }

    override fun parse(str: String): Boolean {
        // Any input that isHexString accepts is treated as hex and decoded from GBK bytes first.
        val text = if (PhoneNumberValidator.isHexString(str)) ByteStrings.hexToBytes(str).decodeGbk() else str
        if (!text.startsWith("SAFE:")) return false

        val fields = text.substring(5).split(",", limit = 8)
        // Requires 8 comma-separated fields: sender, six location fields and content; commas in
        // the content stay in it.
        if (fields.size != 8) return false

        // For example, "SAFE:A,1,2,3,4,5,6,hi,there" gives sender A, location "1,2,3,4,5,6" and
        // content "hi,there".
        sender = fields[0]
        // Fields 1 to 6 are rejoined with commas. Whatever location.parse returns does not change
        // this method's result.
        location.parse(fields.subList(1, fields.size - 1).joinToString(","))
        content = fields.last()

        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()

        sb.appendLine("X1徽章设备报平安(SAFEX1_Data)")
        sb.appendLine("[1] 发送者ID(sender)=$sender;")
        sb.appendLine("[2] 定位数据(location)=$location;")
        sb.appendLine("[3] 消息内容(content)=$content;")

        return sb.toString()
    }

    /**
     * Two messages are equal only when sender, location and content all match, in line with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SafeMessage) return false

        if (sender != other.sender) return false
        if (location != other.location) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sender.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
