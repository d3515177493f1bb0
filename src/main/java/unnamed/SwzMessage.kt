package unnamed

/**
 * 位置上报设置结果(BDSWZ): `$BDSWZ,success,enabled,interval,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class SwzMessage(
    var success: Boolean = false,
    var enabled: Boolean = false,
    var interval: Int = 0,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDSWZ" +
                ',' + (if (success) 1 else 0) +
                ',' + (if (enabled) 1 else 0) +
                ',' + interval +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDSWZ") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        enabled = array.getOrNull(2)?.toFlag() ?: false
        interval = array.getOrNull(3)?.toIntOrNull() ?: 0
        failMsg = array.getOrNull(4) ?: ""
        return true
    }
}
