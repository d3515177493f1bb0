package unnamed

/**
 * 固件升级包结果(BDPUP): `$BDPUP,success,packetNo,failMsg*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class BdpupMessage(
    var success: Boolean = false,
    var packetNo: Int = 0,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun encode() =
        "BDPUP" +
                ',' + (if (success) 1 else 0) +
                ',' + packetNo +
                ',' + failMsg

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDPUP") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        packetNo = array.getOrNull(2)?.toIntOrNull() ?: 0
        failMsg = array.getOrNull(3) ?: ""
        return true
    }
}
