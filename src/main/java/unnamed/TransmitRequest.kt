/*
 * Carries a CCTXA transmit request with a receiver address, a level, a send type and content. For
 * the MIX type, encode stores the content as "A4" followed by the hex of its GBK bytes. decode
 * reverses this after reading the numeric level and type codes, and toString lists the fields for
 * display.
 */
package unnamed

/** 通讯申请(CCTXA) */
data class TransmitRequest(
    var address: String = "",
    var level: CommLevel = CommLevel.NORMAL,
    var type: SendType = SendType.CODE,
    var content: String = "",
) : ProtocolMessage() {

    override fun encode(): String {
           // Only MIX content is hex-encoded; any other type writes the content as it is, and a
           // comma in the content would shift the fields on decode.
           return "CCTXA,$address,${level.value.toInt()},${type.value.toInt()}," +
               "${if (type == SendType.MIX) "A4" + GbkCodec.encodeGbk(content).toHexString() else content}"
    }

    override fun decode(str: String): Boolean {
        val fields = str.split("*")[0].split(",")
        address = fields[1]
        // A level code that is missing, non-numeric or unknown falls back to NORMAL, and type
        // falls back to CODE the same way.
        level = fields[2].toIntOrNull()?.run { CommLevel.all().firstOrNull { it.value.toInt() == this } } ?: CommLevel.NORMAL
        type = fields[3].toIntOrNull()?.run { SendType.all().firstOrNull { it.value.toInt() == this } } ?: SendType.CODE
        this.content = fields[4]
        // The prefix match ignores case, and both an even length and the MIX type are required;
        // otherwise the raw text is kept as the content.
        if (content.startsWith("A4", true) && content.length % 2 == 0 && type == SendType.MIX) {
            content = GbkCodec.decodeGbk(content.substring(2).hexToBytes())
        }
        // Returns true whenever parsing gets this far; with fewer than five comma fields, the
        // indexing above throws instead.
        return true
    }

    override fun toString(): String {
        val s1 = "[1] 接收方地址(address)=${address};"
        val s2 = "[2] 通讯等级(level)=${describe(level)};"
        val s3 = "[3] 传输方式(type)=${describe(type)};"
        val s4 = "[4] 传输内容(content)=${content};"
        return "通讯申请(CCTXA)\n$s1\n$s2\n$s3\n$s4\n"
    }
}
