/*
 * Builds and parses a media packet body. The first byte holds the media type in its first four
 * bits and the format in its last four. Next come a 2-byte total and a 2-byte index, and the rest
 * is raw media data. buildBody and parseBody use the same layout. An unknown type makes parsing
 * fail, while an unknown format falls back to OTHER.
 */
package unnamed

/**
 * <p>
 * 多媒体传输 协议
 * </p>
 */
class MediaPacket(
    var mediaType: MediaType = MediaType.TEXT,
    var mediaFormat: MediaFormat = MediaFormat.ASCII,
    var total: Int = 1,
    var index: Int = 1,
    var mediaData: ByteArray = byteArrayOf()
) : BasePacket(type = 1, code = 16) {
    override fun buildBody(): ByteArray {
        var bytes = byteArrayOf()
        // substring(4) keeps the last four of the eight binary digits, so only the low nibble of
        // the value survives; for example, type 3 gives 0011.
        val typeCode = mediaType.value.toByte().toBinaryString().substring(4)
        val formatCode = mediaFormat.value.toByte().toBinaryString().substring(4)
        val typeFormatCode = typeCode + formatCode
        // The joined eight digits become one byte; for example, type 3 and format 2 give 00110010.
        bytes += typeFormatCode.binaryToBytes()
        bytes += total.toBytes(2)
        bytes += index.toBytes(2)
        bytes += mediaData
        return bytes
    }

    override fun parseBody(data: ByteArray): Boolean {
        // Six bytes is the 1 + 2 + 2 header plus at least one data byte, so shorter bodies are
        // rejected.
        if (data.size < 6) return false
        val byteReader = ByteReader3.from(data)
        val typeFormatByte = byteReader.readByte()
        val typeData = byteArrayOf(typeFormatByte)
        // Offsets and lengths in extractBits are in bits: bits 0-3 hold the type and bits 4-7 the
        // format.
        val typeNum = typeData.extractBits(0, 4).toInt()
        val typeEnum = MediaType.entries.find { it.value.toInt() == typeNum } ?: return false
        mediaType = typeEnum
        val typeFormat = typeData.extractBits(4, 4).toInt()
        val formatEnum = MediaFormat.entries.find { it.value.toInt() == typeFormat } ?: MediaFormat.OTHER
        mediaFormat = formatEnum
        total = byteReader.read(2).toInt()
        index = byteReader.read(2).toInt()
        mediaData = byteReader.readRemaining()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using an is check keeps a subclass instance from
        // being equal to a MediaPacket.
        if (other == null || MediaPacket::class.java != other::class.java) return false
        other as MediaPacket
        if (total != other.total) return false
        if (index != other.index) return false
        if (mediaType != other.mediaType) return false
        if (mediaFormat != other.mediaFormat) return false
        // contentEquals and contentHashCode compare the arrays byte by byte, because == on arrays
        // checks only identity.
        if (!mediaData.contentEquals(other.mediaData)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = total
        result = 31 * result + index
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + mediaFormat.hashCode()
        result = 31 * result + mediaData.contentHashCode()
        return result
    }

    override fun toString(): String {
        var str = describe()
        str += "[7] 多媒体类型(mediaType)=${describeValue(mediaType)};\n"
        str += "[8] 多媒体格式(mediaFormat)=${describeValue(mediaFormat)};\n"
        str += "[9] 分包数量(total)=$total;\n"
        str += "[10] 分包序号(index)=$index;\n"
        str += "[11] 多媒体数据(mediaData)=${mediaData.toFormattedHex()};\n"
        return str
    }
}
