package unnamed

/**
 * 查询或设置飞行模式(CCFUN): `$CCFUN,isSet,enabled*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class CcfunMessage(
    var isSet: Boolean = false,
    var enabled: Boolean = false
) : ProtocolMessage() {

    override fun encode() =
        "CCFUN" +
                ',' + (if (isSet) 1 else 0) +
                ',' + (if (enabled) 1 else 0)

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "CCFUN") return false
        isSet = array.getOrNull(1)?.toFlag() ?: false
        enabled = array.getOrNull(2)?.toFlag() ?: false
        return true
    }
}
