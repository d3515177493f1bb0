package unnamed

/**
 * 阈值设置结果(BDSHE): `$BDSHE,success,threshold,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class SheAltMessage(
    var success: Boolean = false,
    var threshold: Int = 0,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDSHE" +
                ',' + (if (success) 1 else 0) +
                ',' + threshold +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDSHE") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        threshold = array.getOrNull(2)?.toIntOrNull() ?: 0
        failMsg = array.getOrNull(3) ?: ""
        return true
    }
}
