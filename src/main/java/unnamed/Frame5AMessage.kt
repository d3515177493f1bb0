package unnamed

/**
 * 5A 消息 with 24-byte blocks (^\w{4}5A(\w{48}){1,3}\w{4}$): 1 to 3 blocks of 24 bytes, then 2
 * bytes. [LocationReport4] is the 5A frame of 17-byte records; the app names no fields of this
 * form, so the blocks and the 2 closing bytes are kept as hex.
 *
 * @property blocks 数据块 (每块 24 字节, hex)
 * @property tail 结尾 (2 字节, hex)
 */
data class Frame5AMessage(
    var blocks: List<String> = emptyList(),
    var tail: String = "0000"
) : BaseMessage(cmd = 0x5A.toByte()) {

    override fun parseBody(data: ByteArray): Boolean {
        val count = data.size / 24
        if (data.size % 24 != 2 || count !in 1..3) return false
        val reader = ByteReader.wrap(data)
        blocks = List(count) { reader.readBytes(24).toHex() }
        tail = reader.readRemaining().toHex()
        return true
    }

    override fun toByteArray(): ByteArray =
        headerBytes() + blocks.joinToString("").fromHex() + tail.fromHex()

    override fun toString(): String = buildString {
        appendLine("5A 消息(5A)")
        append(describe())
        appendLine("[3] 数据块(blocks)=")
        blocks.forEachIndexed { index, block -> appendLine("[3.${index + 1}] $block;") }
        appendLine("[4] 结尾(tail)=$tail;")
    }
}
