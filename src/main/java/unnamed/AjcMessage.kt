package unnamed

/**
 * 按键检测设置结果(BDAJC): `$BDAJC,success*XX`, the sentence GnssSentenceKt registers
 * for this class. A missing trailing field reads as its default.
 */
class AjcMessage(
    var success: Boolean = false
) : ProtocolMessage() {

    override fun encode() =
        "BDAJC" +
                ',' + (if (success) 1 else 0)

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array[0].removePrefix("$") != "BDAJC") return false
        success = array.getOrNull(1)?.toFlag() ?: false
        return true
    }
}
