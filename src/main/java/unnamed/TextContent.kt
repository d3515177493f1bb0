/*
 * Defines a packet with type 1 and code 8 whose body is a single text field. Building encodes
 * content as GBK bytes, and parsing decodes GBK bytes back into content.
 */
package unnamed

/**
 * 约定口令消息，消息体为文本内容
 */
class TextContent(content: String = "") : BasePacket(
    type = 1,
    code = 8
) {

    /** 文本信息 */
    var content: String = content

    override fun buildBody(): ByteArray {
        val text = content

        return text.toGbkBytes()
    }

    override fun parseBody(data: ByteArray): Boolean {
        val text = data.toGbkString()
        content = text
        return true
    }

    /**
     * Equality and hashing compare only content, not any state held by BasePacket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextContent) return false
        return content == other.content
    }

    override fun hashCode(): Int = content.hashCode()

    override fun toString(): String {
        // This local variable shadows the property, so this.content is needed to print the text
        // itself.
        var content = ""
        content += describe()
        content += "[7] 约定口令(content)=${this.content};"
        content += "\n"
        return content
    }
}
