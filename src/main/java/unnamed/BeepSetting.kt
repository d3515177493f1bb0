/*
 * Models a CCYYS message that reads or sets the beep switch. parse always reads the set flag but
 * reads the open flag only when setting. describe passes isSet along when it writes isOpen.
 */
package unnamed

/**
 * 读取或设置提示音开关(Beep sound)
 *
 * 协议类型: CCYYS
 *
 * ```
 * CCYYS,<isSet>,<isOpen>
 * ```
 *
 *
 * @property isSet 设置
 * @property isOpen 提示音开关
 */
class BeepSetting(
    var isSet: Boolean = false,
    var isOpen: Boolean = false // true=开启提示音,false=关闭
) : ProtocolMessage() {
    override fun describe(): String {
        return "CCYYS," +
            BoolConverter.boolToText(isSet) + "," +
            BoolConverter.boolToText(isOpen, isSet)
    }

    override fun parse(str: String): Boolean {
        val fields = str.split("*")[0].split(",")

        isSet = BoolConverter.parseBoolean(fields[1])
        // On a read (isSet false), fields[2] is never touched, so a two-field sentence parses and
        // isOpen keeps its previous value.
        if(isSet) {
            isOpen = BoolConverter.parseBoolean(fields[2])
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeepSetting) return false
        if (isSet != other.isSet) return false
        return isOpen == other.isOpen
    }

    override fun hashCode(): Int {
        return isSet.hashCode() * 31 + isOpen.hashCode()
    }

    override fun toString(): String {
        return "读取或设置提示音开关(CCYYS)\n" +
                "[1] 模式(isSet)=${ if(isSet)"设置" else "读取"};\n" +
                "[2] 状态(isOpen)=${ if(isOpen)"开启" else "关闭"};\n"
    }
}
