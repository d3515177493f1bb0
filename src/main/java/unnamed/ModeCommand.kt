/*
 * Holds the BDAJM key-mode reply as one KeyMode, sent as its numeric value.
 */
package unnamed

/**
 * 读取或设置按键模式结果 (BDAJM)
 */
class ModeCommand(
    var mode: KeyMode = KeyMode.SET_LOCATION_REPORT
) : ProtocolMessage() {
    override fun encode(): String {
        return "BDAJM,${mode.value.toInt()}"
    }

    override fun decode(str: String): Boolean {
        // A non-numeric or unknown mode gives false, but a text with no second field throws
        // instead.
        val modeStr = str.split("*")[0].split(",")[1].toIntOrNull() ?: return false
        mode = KeyMode.entries.find { it.value.toInt() == modeStr } ?: return false
        // A GET mode is already stored in mode before false is returned.
        return mode != KeyMode.GET
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModeCommand) return false
        return mode == other.mode
    }
    
    override fun hashCode(): Int {
        return mode.hashCode()
    }
    
    override fun toString(): String {
        return """
            读取或设置按键模式结果(BDAJM)
            [1] 按键模式(mode)=${mode.describe()};
        """.trimIndent() + "\n"
    }
}
