package unnamed

/**
 * The setting sentences SentenceFactory registers that had no class: each parses the sentence its
 * pattern matches. A missing field reads as its default.
 */

/**
 * `$CCPDS,dddddd,dddddd*XX`: two six-digit numbers; no caller names their meaning, so they keep
 * their order.
 */
class CcpdsSentence(
    var first: String = "000000",
    var second: String = "000000"
) : ProtocolMessage() {

    override fun encode() = "CCPDS,$first,$second"

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array.size != 3 || array[0].removePrefix("$") != "CCPDS") return false
        first = array[1]
        second = array[2]
        return true
    }
}

/**
 * 位置上报状态(BDSBX): the reply to [CcsbaQueryStatus]. Its first five fields are those of the
 * [LocationReportSettings] sentence (address, frequency, point count, power saving, open); the
 * seven numbers after them are kept in order in [others].
 */
class BdsbxSentence(
    val settings: LocationReportSettings = LocationReportSettings(),
    var others: List<Int> = emptyList()
) : ProtocolMessage() {

    override fun encode() = "BDSBX" + settings.encode().removePrefix("CCSBS") + others.joinToString("") { ",$it" }

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array.size != 13 || array[0].removePrefix("$") != "BDSBX") return false
        if (!settings.parse(str)) return false
        others = array.drop(6).map { it.toIntOrNull() ?: return false }
        return true
    }
}

/**
 * `$<head>,f1,...,f10*XX`: ten on/off flags, in the order the sentence gives them; the form of
 * [BdyysSentence] and [CcyysSentence].
 */
abstract class TenFlagSentence(private val head: String) : ProtocolMessage() {
    var flags: List<Boolean> = List(10) { false }

    override fun encode() = head + flags.joinToString("") { if (it) ",1" else ",0" }

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array.size != 11 || array[0].removePrefix("$") != head) return false
        flags = array.drop(1).map { it.toFlag() }
        return true
    }
}

/** 读取或设置十项提示音开关(CCYYS, ten flags). */
class CcyysSentence : TenFlagSentence("CCYYS")

/** 十项提示音开关结果(BDYYS, ten flags). */
class BdyysSentence : TenFlagSentence("BDYYS")

/** `$CCSBB,open*XX`: open is 1 or 0. */
class CcsbbSentence(var open: Boolean = false) : ProtocolMessage() {

    override fun encode() = "CCSBB,${if (open) 1 else 0}"

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array.size != 2 || array[0].removePrefix("$") != "CCSBB") return false
        open = array[1] == "1"
        return true
    }
}

/**
 * 震动开关结果(BDZDS): `$BDZDS,code*XX`, the reply to [VibrationSwitch], whose codes it uses:
 * 1 on, 2 off.
 */
class BdzdsSentence(var isOpen: Boolean = false) : ProtocolMessage() {

    override fun encode() = "BDZDS,${if (isOpen) 1 else 2}"

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array.size != 2 || array[0].removePrefix("$") != "BDZDS") return false
        isOpen = when (array[1]) {
            "1" -> true
            "2" -> false
            else -> return false
        }
        return true
    }
}

/** A sentence with no fields, `$<head>*XX`, as [SelfCheckRequest]. */
abstract class BareSentence(private val head: String) : ProtocolMessage() {
    override fun encode() = head

    override fun decode(str: String) = str.split('*')[0].removePrefix("$") == head
}

/** `$CCJYA*XX`, no fields. */
class CcjyaSentence : BareSentence("CCJYA")

/** `$CCWYA*XX`, no fields; BDWYX answers it. */
class CcwyaSentence : BareSentence("CCWYA")

/**
 * `$BDWYX,n1,n2*XX`, the answer to [CcwyaSentence]: two numbers; no caller names their meaning,
 * so they keep their order.
 */
class BdwyxSentence(
    var first: Long = 0,
    var second: Long = 0
) : ProtocolMessage() {

    override fun encode() = "BDWYX,$first,$second"

    override fun decode(str: String): Boolean {
        val array = str.split('*')[0].split(',')
        if (array.size != 3 || array[0].removePrefix("$") != "BDWYX") return false
        first = array[1].toLongOrNull() ?: return false
        second = array[2].toLongOrNull() ?: return false
        return true
    }
}
