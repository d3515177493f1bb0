/*
 * Carries a list of placement-site strings as a packet body of type 3, code 5. The body is one
 * count byte, then for each entry a length byte followed by that many GBK bytes. parseBody reads
 * this layout and buildBody writes it.
 */
package unnamed

/**
 * 安置点信息列表
 */
data class StationInfoList(
    var infos: List<String> = listOf()
) : BasePacket(
    type = 3,
    code = 5
) {
    override fun parseBody(data: ByteArray): Boolean {
        if (data.isEmpty()) return false
        val reader = ByteReader.readable(data)
        val n = reader.readByte().toUnsignedInt()
        // Only checks that one byte per entry is present; each length is checked against the
        // remaining bytes below.
        if (data.size < n + 1) return false
        val infos = ArrayList<String>()
        for (i in 0 until n) {
            val len = reader.readByte().toUnsignedInt()
            if (reader.remaining() < len) return false
            val bytes = reader.readBytes(len)
            infos.add(bytes.decodeGbk())
        }
        // The list is replaced only after every entry parses, so a failed parse keeps the old
        // list.
        this.infos = infos
        return true
    }

    override fun buildBody(): ByteArray {
        // For example, ["A"] encodes as 01 01 41.
        var data = byteArrayOf(infos.size.toByte())
        for (info in infos) {
            val infoBytes = info.encodeGbk()
            data = data + infoBytes.size.toByte() + infoBytes
        }
        return data
    }

    override fun toString(): String {
        return buildString {
            append(describe())
            appendLine("[7] 安置点信息列表(infos)=")
            for ((i, info) in infos.withIndex()) {
                appendLine("[7.${i + 1}] \"$info\";")
            }
        }
    }


}
