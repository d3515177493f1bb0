package unnamed

/**
 * 删除未读消息结果(BDHCC): `$BDHCC,success,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class HccResult(
    var success: Boolean = false,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDHCC" +
                ',' + (if (success) 1 else 0) +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDHCC") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        failMsg = array.getOrNull(2) ?: ""
        return true
    }
}
