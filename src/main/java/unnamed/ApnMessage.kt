package unnamed

/**
 * APN 设置结果(BDAPN): `$BDAPN,success,apn,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class ApnMessage(
    var success: Boolean = false,
    var apn: String = "",
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDAPN" +
                ',' + (if (success) 1 else 0) +
                ',' + apn +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDAPN") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        apn = array.getOrNull(2) ?: ""
        failMsg = array.getOrNull(3) ?: ""
        return true
    }
}
