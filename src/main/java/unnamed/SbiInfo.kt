package unnamed

/**
 * 设备信息结果(BDSBI): `$BDSBI,success,model,hardware,software,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class SbiInfo(
    var success: Boolean = false,
    var model: String = "",
    var hardware: String = "",
    var software: String = "",
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDSBI" +
                ',' + (if (success) 1 else 0) +
                ',' + model +
                ',' + hardware +
                ',' + software +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDSBI") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        model = array.getOrNull(2) ?: ""
        hardware = array.getOrNull(3) ?: ""
        software = array.getOrNull(4) ?: ""
        failMsg = array.getOrNull(5) ?: ""
        return true
    }
}
