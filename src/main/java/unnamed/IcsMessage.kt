package unnamed

/**
 * 压缩参数设置结果(BDICS): `$BDICS,success,level,ratio,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class IcsMessage(
    var success: Boolean = false,
    var level: String = "",
    var ratio: String = "",
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDICS" +
                ',' + (if (success) 1 else 0) +
                ',' + level +
                ',' + ratio +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDICS") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        level = array.getOrNull(2) ?: ""
        ratio = array.getOrNull(3) ?: ""
        failMsg = array.getOrNull(4) ?: ""
        return true
    }
}
