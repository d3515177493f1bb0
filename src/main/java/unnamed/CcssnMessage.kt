package unnamed

/**
 * 查询或设置序列号(CCSSN): `$CCSSN,isSet,serial*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class CcssnMessage(
    var isSet: Boolean = false,
    var serial: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "CCSSN" +
                ',' + (if (isSet) 1 else 0) +
                ',' + serial

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "CCSSN") return false
        isSet = array.getOrNull(1)?.toFlag() ?: false
        serial = array.getOrNull(2) ?: ""
        return true
    }
}
