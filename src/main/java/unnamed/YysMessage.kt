package unnamed

/**
 * 提示音设置结果(BDYYS): `$BDYYS,success,enabled,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class YysMessage(
    var success: Boolean = false,
    var enabled: Boolean = false,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDYYS" +
                ',' + (if (success) 1 else 0) +
                ',' + (if (enabled) 1 else 0) +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDYYS") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        enabled = array.getOrNull(2)?.toFlag() ?: false
        failMsg = array.getOrNull(3) ?: ""
        return true
    }
}
