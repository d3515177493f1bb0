package unnamed

/**
 * 套餐查询结果(BDGUK): `$BDGUK,success,value,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class BdgukMessage(
    var success: Boolean = false,
    var value: String = "",
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDGUK" +
                ',' + (if (success) 1 else 0) +
                ',' + value +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDGUK") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        value = array.getOrNull(2) ?: ""
        failMsg = array.getOrNull(3) ?: ""
        return true
    }
}
