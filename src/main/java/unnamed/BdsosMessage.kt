package unnamed

/**
 * SOS 设置结果(BDSOS): `$BDSOS,success,enabled,number,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class BdsosMessage(
    var success: Boolean = false,
    var enabled: Boolean = false,
    var number: String = "",
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDSOS" +
                ',' + (if (success) 1 else 0) +
                ',' + (if (enabled) 1 else 0) +
                ',' + number +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDSOS") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        enabled = array.getOrNull(2)?.toFlag() ?: false
        number = array.getOrNull(3) ?: ""
        failMsg = array.getOrNull(4) ?: ""
        return true
    }
}
