/*
 * Encodes and decodes a list of FlightDynamicItemData as one frame. The frame is a 0xF1 marker,
 * then a two-byte length that counts the whole frame, then the items' bytes back to back. Item
 * sizes are not stored in the frame, so parseBytes works each one out from its flag bits. It then
 * rewinds to the item's start and hands that exact slice to FlightDynamicItemData.parseBytes.
 */
package unnamed

class PacketArray(var items: Array<FlightDynamicItemData> = arrayOf()) : Message {
    override fun toEncodedString() = toByteArray().toHex()

    override fun toByteArray() = ArrayList<Byte>().apply {
        // -15 as a byte is 0xF1, the marker that parseBytes checks for.
        add((-15).toByte())
        val body = items.map { it.toByteArray().toList() }.flatten()
        // The length covers the 3 header bytes plus the body, so a 20-byte body is written as 23.
        this.addAll(IntBytes.toBytes(body.size + 3, 2).toList())
        this.addAll(body)
    }.toByteArray()

    /**
     * Any exception from hex decoding or parsing gives false.
     */
    override fun parse(str: String) = try {
        parseBytes(str.hexToBytes())
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    fun parseBytes(data: ByteArray): Boolean {
        val reader = ByteReader3.of(data)
        if (reader.readByte() != 0xf1.toByte()) return false
        val len = reader.readBytes(2).toIntValue()
        // The declared length must equal the full input size, header included.
        if (len != data.size) return false
        items = ArrayList<FlightDynamicItemData>().apply {
            while (reader.hasRemaining()) {
                val pos = reader.position()
                val byte0 = reader.readByte().toBitString()
                var total = "0".repeat(8)
                var len = 0
                // The first flag byte itself counts toward the item length.
                len++
                if (byte0.endsWith('1')) {
                    total = reader.readByte().toBitString()
                    len++
                }
                // each set flag bit adds a fixed-size field to the item length
                if (byte0[0] == '1') {
                    len += 3
                }
                if (byte0[1] == '1') {
                    len += 6
                }
                if (byte0[2] == '1') {
                    len += 6
                }
                if (byte0[3] == '1') {
                    len += 3
                }
                if (byte0[4] == '1') {
                    len += 3
                }
                if (byte0[5] == '1') {
                    len += 3
                }
                val headerLength = len
                // Moves past the fixed fields to where the optional variable-length field starts.
                reader.seek(pos + headerLength)
                if (byte0[6] == '1') {
                    // A two-byte count gives the size of the data that follows it.
                    val extra = reader.readBytes(2).toIntValue()
                    len += 2
                    len += extra
                    reader.seek(reader.position() + extra)
                }
                if (total[0] == '1') {
                    // Each group adds 10 bytes: 9 are skipped, and the tenth byte's last bit tells
                    // whether another group follows.
                    do {
                        len += 10
                        reader.seek(reader.position() + 9)
                    } while (reader.readByte().toBitString().endsWith('1'))
                }
                if (total[1] == '1') {
                    do {
                        len += 16
                        reader.seek(reader.position() + 15)
                    } while (reader.readByte().toBitString().endsWith('1'))
                }
                // By now the reader sits len bytes after pos, so this rewinds to the item's first
                // byte.
                reader.seek(reader.position() - len)
                val c = FlightDynamicItemData()
                // A failed item stops the loop, but parseBytes still returns true and keeps the
                // items parsed before it.
                if (!c.parseBytes(reader.readBytes(len))) break
                add(c)
            }
        }.toTypedArray()
        return true
    }

    override fun equals(other: Any?) =
        other != null && this::class.java == other::class.java && (other as PacketArray).items.contentEquals(this.items)

    override fun hashCode(): Int {
        return items.contentHashCode()
    }

    override fun toString(): String {
        val buffer = StringBuilder()
        items.forEach {
            buffer.append(it.toString()).append('\n')
        }
        return buffer.toString()
    }
}
