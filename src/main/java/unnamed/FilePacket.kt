/*
 * Carries one chunk of a file as a packet body. The body starts with three two-byte fields, the
 * file number, the total chunk count and this chunk's index, followed by the raw chunk bytes.
 * parseBody and buildBody read and write that same layout through ByteReader3. equals and hashCode
 * both cover the same four fields, with data compared by content.
 */
package unnamed

/**
 * 文件传输包
 */
class FilePacket(
    var fileNumber: Int = 1,
    var totalPackets: Int = 1,
    var packetIndex: Int = 1,
    var data: ByteArray = byteArrayOf(),
) : BasePacket(type = 1, code = 17) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilePacket

        if (fileNumber != other.fileNumber) return false
        if (totalPackets != other.totalPackets) return false
        if (packetIndex != other.packetIndex) return false
        // data is a ByteArray, so contentEquals compares the bytes, where == would only compare
        // array references.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun parseBody(bytes: ByteArray): Boolean {
        // Requires at least 7 bytes: the 6 header bytes plus at least one data byte.
        if (bytes.size < 7) return false
        val reader = ByteReader3.wrap(bytes)
        fileNumber = reader.read(2).toIntValue()
        totalPackets = reader.read(2).toIntValue()
        packetIndex = reader.read(2).toIntValue()
        // Whatever follows the 6 header bytes becomes the chunk data.
        data = reader.readRemaining()
        return true
    }

    override fun buildBody(): ByteArray {
        // Capacity is the 6 header bytes plus the payload; for example, 100 data bytes give a
        // 106-byte body.
        val writer = ByteReader3.allocate(data.size + 6)
        writer.write(fileNumber.toBytes(2))
        writer.write(totalPackets.toBytes(2))
        writer.write(packetIndex.toBytes(2))
        writer.write(data)
        writer.flip()
        return writer.readRemaining()
    }

    override fun toString(): String {
        var string = describe()
        string += "[7] 文件编号(fileNumber)=$fileNumber;\n"
        string += "[8] 分包数量(total)=$totalPackets;\n"
        string += "[9] 分包序号(index)=$packetIndex;\n"
        string += "[10] 字节数据(data)=${data.toHexString()};\n"
        return string
    }

    override fun hashCode(): Int {
        var result = fileNumber
        result = 31 * result + totalPackets
        result = 31 * result + packetIndex
        // contentHashCode matches the content-based comparison in equals, so equal packets hash
        // alike.
        result = 31 * result + data.contentHashCode()
        return result
    }
}
