/*
 * Models an alarm packet whose body is one level byte followed by the GBK-encoded content text.
 * buildBody writes that layout, and parseBody reads it back, filling level and content in place.
 */
package unnamed

/**
 * 报警信息
 *
 * @property level 报警级别
 * @property content 报警内容
 */
class AlarmMessage(
    var level: AlarmLevel = AlarmLevel.BLUE,
    var content: String = ""
) : BasePacket(type = 3, code = 7) {


    public override fun buildBody(): ByteArray {
        val contentBytes = GbkCodec.encodeGbk(content)
        // The buffer holds exactly one level byte plus the encoded text. For example, two GBK
        // Chinese characters (4 bytes) give a 5-byte body.
        val xt = ByteReader3.create(1 + contentBytes.size)
        xt.writeByte(level.value.toByte())
        xt.writeBytes(contentBytes)
        xt.flush()
        return xt.toByteArray()
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlarmMessage) return false
        if (level != other.level) return false
        if (content != other.content) return false
        return true
    }

    public override fun parseBody(data: ByteArray): Boolean {
        if (data.size == 0) return false
        val xt = ByteReader3.wrap(data)
        // The byte is read as unsigned, so values above 127 still compare as positive ints against
        // AlarmLevel values.
        val levelValue = xt.readByte().toUnsignedInt()
        val level = AlarmLevel.entries.firstOrNull { it.value == levelValue }
        // An unknown level fails the parse before any field is assigned, so a rejected packet
        // leaves this object unchanged.
        if (level == null) return false
        this.level = level
        this.content = GbkCodec.decodeGbk(xt.toByteArray())
        return true
    }

    /**
     * Hashes the same two fields that equals compares, keeping both consistent.
     */
    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }


    override fun toString(): String {
        return describe() +
                "[7] 报警级别(level)=${level.describe()};" + "\n" +
                "[8] 内容(content)=${content};" + "\n"
    }

}
