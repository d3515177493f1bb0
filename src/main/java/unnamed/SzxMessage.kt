package unnamed

/**
 * 中心卡号设置结果(BDSZX): `$BDSZX,success,number,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class SzxMessage(
    var success: Boolean = false,
    var number: String = "",
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDSZX" +
                ',' + (if (success) 1 else 0) +
                ',' + number +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDSZX") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        number = array.getOrNull(2) ?: ""
        failMsg = array.getOrNull(3) ?: ""
        return true
    }
}
