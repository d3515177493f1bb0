package unnamed

/**
 * 工作模式应答(BDDAU): `$BDDAU,mode[,success,value],failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class Reply(
    var mode: Int = 0,
    var success: Boolean = false,
    var value: String = "",
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDDAU" +
                ',' + mode +
                ',' + (if (success) 1 else 0) +
                ',' + value +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDDAU") return false
        mode = array.getOrNull(1)?.toIntOrNull() ?: 0
        // The success and value fields come as a pair or not at all: `$BDDAU,mode,failMsg*XX`.
        if (array.size >= 5) {
            success = array[2].toFlag()
            value = array[3]
            failMsg = array[4]
        } else {
            failMsg = array.getOrNull(2) ?: ""
        }
        return true
    }
}
