package unnamed

/**
 * 上报间隔设置结果(BDSLI): `$BDSLI,success,interval,enabled,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class BdsliMessage(
    var success: Boolean = false,
    var interval: Int = 0,
    var enabled: Boolean = false,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDSLI" +
                ',' + (if (success) 1 else 0) +
                ',' + interval +
                ',' + (if (enabled) 1 else 0) +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDSLI") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        interval = array.getOrNull(2)?.toIntOrNull() ?: 0
        enabled = array.getOrNull(3)?.toFlag() ?: false
        failMsg = array.getOrNull(4) ?: ""
        return true
    }
}
