package unnamed

/**
 * 查询或设置工作模式(CCGZM): `$CCGZM,isSet,mode*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class GzmResponse(
    var isSet: Boolean = false,
    var mode: Int = 0
) : ProtocolMessage() {

    override fun encode() =
        "CCGZM" +
                ',' + (if (isSet) 1 else 0) +
                ',' + mode

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "CCGZM") return false
        isSet = array.getOrNull(1)?.toFlag() ?: false
        mode = array.getOrNull(2)?.toIntOrNull() ?: 0
        return true
    }
}
