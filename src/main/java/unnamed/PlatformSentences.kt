package unnamed

/**
 * The platform-message sentences SentencePatterns registers that had no class: each parses the
 * sentence its pattern matches. A missing trailing field reads as its default.
 */

/**
 * 平台消息回执(PLACK): `$PLACK,phone,code*XX`, phone being the 11 digits of the sender.
 */
class PlackSentence(
    var phone: String = "",
    var code: Int = 0
) : ProtocolMessage() {

    override fun encode() = "PLACK,$phone,$code"

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "PLACK") return false
        phone = array.getOrNull(1) ?: ""
        code = array.getOrNull(2)?.toIntOrNull() ?: return false
        return true
    }
}

/**
 * 查询模组序列号结果(CCQSN): `$CCQSN,length,sn*XX`, the reply to [QueryGroupSerialCommand]; as in
 * [SerialNumber], the declared length must be the serial's.
 */
class CcqsnSentence(
    var sn: String = ""
) : ProtocolMessage() {

    override fun encode() = "CCQSN,${sn.length},$sn"

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array.size != 3 || array[0].removePrefix("$") != "CCQSN") return false
        if (array[1].toIntOrNull() != array[2].length) return false
        sn = array[2]
        return true
    }
}

/**
 * 平台消息(CCPLS): `$CCPLS,phone,type,length[,serial],data*XX`, type 0 to 4, data in hex; the
 * serial field may be left out.
 */
class CcplsSentence(
    var phone: String = "",
    var type: Int = 0,
    var length: Int = 0,
    var serial: Int? = null,
    var data: String = ""
) : ProtocolMessage() {

    override fun encode() = "CCPLS,$phone,$type,$length," + (serial?.let { "$it," } ?: "") + data

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array.size !in 5..6 || array[0].removePrefix("$") != "CCPLS") return false
        phone = array[1]
        type = array[2].toIntOrNull() ?: return false
        length = array[3].toIntOrNull() ?: return false
        serial = if (array.size == 6) array[4].toIntOrNull() ?: return false else null
        data = array.last()
        return true
    }
}
