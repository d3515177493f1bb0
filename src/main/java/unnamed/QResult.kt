package unnamed

/**
 * 时间同步结果(BDSSJ): `$BDSSJ,success,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class QResult(
    var success: Boolean = false,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDSSJ" +
                ',' + (if (success) 1 else 0) +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDSSJ") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        failMsg = array.getOrNull(2) ?: ""
        return true
    }
}
