/*
 * Holds one card receipt (card number, original record id, receipt type and optional text) and
 * converts it to and from a bit-packed byte array, with two text renderings. The header is 24 bits
 * of card number, 12 bits of record id and 4 bits of type (5 bytes). Only type OTHER adds a
 * one-byte length and that many GBK-encoded message bytes. parse fills the fields in place and
 * returns the bytes consumed, or 0 on failure.
 */
package unnamed

data class CardResponse(
    var cardNumber: Int = 1,
    var recordId: Int = 0,
    var type: MessageType = MessageType.RECEIVE,
    var msg: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardResponse) return false
        if (cardNumber != other.cardNumber) return false
        if (recordId != other.recordId) return false
        if (type != other.type) return false
        if (msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cardNumber.hashCode()
        result = 31 * result + recordId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + msg.hashCode()
        return result
    }

    override fun toString(): String {
        return "卡号:${cardNumber}"+
                ",原信息编号:${recordId}"+
                ",回执内容:${describe(type)}"+
                (if(msg.isNotEmpty())",回执信息:$msg"else"") + ";"
    }

    fun parse(data:ByteArray):Int{
        // Fewer than 5 bytes cannot hold the 40-bit header, so 0 reports that nothing was parsed.
        if(data.size < 5) return 0
        cardNumber = data.bits(0,24).toInt()
        recordId = data.bits(24,12).toInt()
        // The 4-bit type code must match a known MessageType value; any other code makes parse
        // return 0.
        type = MessageType.all()
            .firstOrNull { it.value == data.bits(36,4).toInt() }
            ?: return 0
        return if(type == MessageType.OTHER){
            // 6-byte header: card, id and type, then the message length
            if(data.size < 6) return 0
            val len = data.bits(40,8).toInt()
            // The declared length must fit in the bytes after the 6-byte header. On success the
            // result is the total consumed, e.g. len 3 gives 9.
            if(len < 0 || data.size - 6 < len) return 0
            msg = data.copyOfRange(6, 6 + len).decodeGbk()
            len+6
        }else{
            msg = ""
            5
        }
    }
    fun toBytes():ByteArray{
        var bytes = byteArrayOf()
        bytes+=cardNumber.toBytes(3)
        // The 12 id bits and 4 type bits are joined into two bytes after the 3 card bytes, the
        // reverse of the bits(24,12) and bits(36,4) reads in parse.
        bytes+=recordId.toBytes(2).toBitString().substring(4)
            .plus(type.value.toByte().toBinaryString().substring(4))
            .binaryToBytes()
        if(type == MessageType.OTHER){
            val bytesOfMsg = msg.encodeGbk()
            // A single length byte follows the header, matching the 8-bit read at bit 40 in parse.
            bytes+=bytesOfMsg.size.toByte()
            bytes+=bytesOfMsg
        }
        return bytes
    }
    fun formatLog(tag:String):String{
        var s = "[$tag.1] 卡号(card)=$cardNumber;"
        s+="\n[$tag.2] 原信息编号(id)=$recordId;"
        s+="\n[$tag.3] 回执内容(type)=${describe(type)};"
        s+="\n[$tag.4] 回执信息(msg)=$msg;"
        return s+"\n"
    }
}
