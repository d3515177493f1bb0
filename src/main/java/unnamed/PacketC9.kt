package unnamed

/**
 * C9 sub-command of the 0xFB solar fishing-boat frame: a fixed 19-byte body (SolarFishBoatPacketData
 * reads exactly 19 bytes after the code). Nothing in the app names its fields, so it is kept raw.
 */
class PacketC9(var body: ByteArray = ByteArray(19)) : Message {
    fun decodeFrame(data: ByteArray): Boolean {
        if (data.size != 19) return false
        body = data.copyOf()
        return true
    }

    override fun parse(str: String): Boolean = try {
        decodeFrame(str.hexToBytes())
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    override fun toByteArray(): ByteArray = body.copyOf()

    override fun equals(other: Any?): Boolean = other is PacketC9 && body.contentEquals(other.body)

    override fun hashCode(): Int = body.contentHashCode()

    override fun toString(): String = "C9指令(C9)\n[1] 内容(body)=${body.toHex()};"
}
