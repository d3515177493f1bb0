/*
 * Builds and parses the BDSWP card-mode message. encode joins the mode and type values, and decode
 * reads them back from the comma fields before any '*' suffix. toString renders a labelled
 * summary.
 */
package unnamed

data class PosCardConfig(
    var mode: CardMode = CardMode.M0,
    var type: CardType = CardType.ZZ
) : ProtocolMessage() {
    /**
     *
     * 查询北斗卡工作模式(BDSWP)
     */
    override fun encode(): String {
        return "BDSWP,${mode.value},${type.value}"
    }

    /**
     * 解析模式与卡类型；无法识别的值回退为 M0 / ZZ
     */
    override fun decode(str: String): Boolean {

        // Field 0 is the header, so "BDSWP,1,2*xx" gives mode 1 and type 2. Input with fewer than
        // three fields throws before the return, and any input that parses returns true.
        str.split("*")[0].split(",").apply {
            mode = this[1].toIntOrNull()?.let { m -> CardMode.entries.firstOrNull { it.value.toInt() == m } } ?: CardMode.M0
            type = this[2].toIntOrNull()?.let { t -> CardType.entries.firstOrNull { it.value.toInt() == t } } ?: CardType.ZZ
        }
        return true
    }

    override fun toString(): String {
        val modeStr = "[1] 卡模式(mode)=${EnumDescriber.describe(mode)};"
        val typeStr = "[2] 卡类型(type)=${EnumDescriber.describe(type)};"
        return """
            查询北斗卡工作模式回复(BDSWP)
            $modeStr
            $typeStr
        """.trimIndent() + "\n"
    }
}
