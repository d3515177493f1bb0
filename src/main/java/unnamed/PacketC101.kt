package unnamed

/**
 * C101 (0x65) sub-command of the 0xFB solar fishing-boat frame: a count byte, then that many
 * 2-byte items (SolarFishBoatPacketData reads count * 2 + 1 bytes). Nothing in the app names the
 * items, so each is kept as its big-endian 16-bit value.
 */
class PacketC101(var items: Array<Int> = emptyArray()) : Message {
    fun decodeFrame(data: ByteArray): Boolean {
        if (data.isEmpty()) return false
        val reader = ByteReader.wrap(data)
        val count = reader.readUByte()
        if (reader.remaining() < count * 2) return false
        items = Array(count) { reader.readBytes(2).toUnsignedShort() }
        return true
    }

    override fun parse(str: String): Boolean = try {
        decodeFrame(str.hexToBytes())
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    override fun toByteArray(): ByteArray =
        byteArrayOf(items.size.toByte()) + items.flatMap { it.toBytes(2).toList() }.toByteArray()

    override fun equals(other: Any?): Boolean = other is PacketC101 && items.contentEquals(other.items)

    override fun hashCode(): Int = items.contentHashCode()

    override fun toString(): String = "C101指令(C101)\n[1] 内容(items)=[${items.joinToString(",")}];"
}
