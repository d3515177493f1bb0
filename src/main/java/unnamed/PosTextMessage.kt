package unnamed

/**
 * "POS:sender,<six position fields>" in GBK, carried as hex (ResponseParsers registers
 * ^504F533A(\w+2C){6}\w{0,8}$: the last field is the speed of the position record): SafeMessage's
 * layout under the POS: head, without content.
 */
class PosTextMessage(
    var sender: String = "",
    var location: GpsRecord4 = GpsRecord4(),
) : Message {
    fun encodeText(): String = "POS:${sender},${location.formatRecord()}"

    override fun toByteArray(): ByteArray = encodeText().encodeGbk()

    override fun parse(str: String): Boolean {
        val text = if (PhoneNumberValidator.isHexString(str)) ByteStrings.hexToBytes(str).decodeGbk() else str
        if (!text.startsWith("POS:")) return false
        val fields = text.substring(4).split(",")
        if (fields.size != 7) return false
        if (!location.parse(fields.subList(1, 7).joinToString(","))) return false
        sender = fields[0]
        return true
    }
}
