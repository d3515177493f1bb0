package unnamed

/**
 * "SOS:sender,<six position fields>,content" in GBK, carried as hex (ResponseParsers registers
 * ^534F533A(\w*2C){7}\w*$): the layout of its sibling SafeMessage under the SOS: head.
 */
class SosTextMessage(
    var sender: String = "",
    var location: GpsRecord4 = GpsRecord4(),
    var content: String = "",
) : Message {
    fun encodeText(): String = "SOS:${sender},${location.formatRecord()},$content"

    override fun toByteArray(): ByteArray = encodeText().encodeGbk()

    override fun parse(str: String): Boolean {
        val text = if (PhoneNumberValidator.isHexString(str)) ByteStrings.hexToBytes(str).decodeGbk() else str
        if (!text.startsWith("SOS:")) return false
        // Sender, six position fields and the content: 8 fields, as the pattern's 7 commas.
        val fields = text.substring(4).split(",", limit = 8)
        if (fields.size != 8) return false
        if (!location.parse(fields.subList(1, 7).joinToString(","))) return false
        sender = fields[0]
        content = fields[7]
        return true
    }
}
