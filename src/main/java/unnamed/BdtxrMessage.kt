/*
 * Holds one received text-message sentence with five fields and converts it to and from its
 * comma-separated form. encode writes the head "BDTXR" and then the fields in order. When the type
 * is MIX, the content is written as "A4" followed by the hex of its GBK bytes. decode reverses
 * this by cutting off everything from "*" and splitting on commas. parse first rewrites a
 * seven-field variant that carries an extra length field, then passes the line to the inherited
 * parse. equals and hashCode compare and hash the same five fields.
 */
package unnamed

// 通信接收
class BdtxrMessage(
    // [1] 信息类别
    var level: InfoLevel = InfoLevel.L1,
    // [2] 发信方地址
    var senderAddress: String = "",
    // [3] 传输方式
    var type: TransferType = TransferType.CHINESE,
    // [4] 发信时间
    var time: String = "",
    // [5] 传输内容
    var content: String = "",
) : ProtocolMessage()  {

    // 编码协议
    override fun encode(): String {
        val sb = StringBuilder().let {
            it.append("BDTXR,")
                .append("${level.value},")
                .append("$senderAddress,")
                .append("${type.value},")
                .append("$time,")
                .append(if (type == TransferType.MIX) "A4${getChineseGBK(content).toHexString()}" else content)
        }
        return sb.toString()
    }

    // 解码协议
    override fun decode(str: String): Boolean {
        // 拆分逗号分隔
        val params = str.split("*")[0].split(",")

        // Index 0 is the sentence head, so fields start at 1, and decode expects at least six
        // fields. A non-numeric or unknown level code falls back to L1, and an unknown type falls
        // back to CHINESE.
        level = params[1].toIntOrNull()?.run { InfoLevel.entries.find { it.value.toInt() == this } }
            ?: InfoLevel.L1
        senderAddress = params[2]
        type =  params[3].toIntOrNull()?.run { TransferType.entries.find { it.value.toInt() == this } }
            ?: TransferType.CHINESE
        time = params[4]
        content = params[5]
        // Content is hex-decoded only for MIX. The "A4" prefix is matched case-insensitively, and
        // the even-length check means the hex after the two-character prefix forms whole byte
        // pairs.
        if (content.startsWith("A4",true) && content.length % 2 == 0 && type == TransferType.MIX) {
            content = getChineseFromGBK(content.substring(2).fromHex())
        }
        return true
    }

    override fun parse(str: String): Boolean {
        var realLine = str

        // 适配H4固件：多出一个长度字段时，先校验长度，再去掉该字段并重新计算校验值
        val params = str.split("*")[0].split(",").toMutableList()
        // With seven fields, index 5 is the length and index 6 is the content. For example,
        // content "abcd" has 4 GBK bytes, so a length of 4 passes. A non-numeric length counts as
        // 0.
        if (params.size == 7) {
            if ((params[5].toIntOrNull() ?: 0) != params[6].encodeGbk().size) {
                println("兼容H4固件，数据长度不正确，当前一帧数据无效！")
                return false
            }
            else {
                params.removeAt(5)
                // Each field is prefixed with a comma. substring(2) drops that leading comma and
                // the "$" of the first field, and realLine below adds the "$" back.
                val cmd = params.fold(StringBuilder()) { sb, s -> sb.append(",").append(s) }
                    .substring(2)
                // The checksum is recomputed because dropping the length field changes the text it
                // covers.
                realLine = "\$$cmd*${checksum(cmd)}"
            }
        }
        return super.parse(realLine)
    }

    override fun toString(): String {
        val levelString = describe(level)
        val typeString = describe(type)
        val sLevel = "[1] 信息类别(level)=${levelString};"
        val sSenderAddress = "[2] 发信方地址(senderAddress)=$senderAddress;"
        val sType = "[3] 传输方式(type)=${typeString};"
        val sTime = "[4] 发信时间(time)=$time;"
        val sContent = "[5] 传输内容(content)=$content;"
        val sBdtxr = "通信接收(BDTXR)\n$sLevel\n$sSenderAddress\n$sType\n$sTime\n$sContent\n"
        return sBdtxr

    }

    override fun equals(other: Any?) = if (this === other) true
    else if (other !is BdtxrMessage) false
    else {
        if (level != other.level) false;
        else if (senderAddress != other.senderAddress) false
        else if (type != other.type) false
        else if (time != other.time) false
        else if (content != other.content) false
        else true
    }

    /**
     * Uses the same five fields as equals, so objects that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + senderAddress.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

}
