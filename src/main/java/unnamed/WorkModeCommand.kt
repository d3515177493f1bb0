/*
 * Holds the CCDAU terminal mode as a WaitMode, written as its numeric value and parsed back by
 * matching that number against the enum entries.
 */
package unnamed

/**
 * 泛终端鉴权(CCDAU) 命令与应答
 */
class WorkModeCommand(
    /**
     * 终端工作模式
     */
    var mode: WaitMode = WaitMode.CHECK,
) : ProtocolMessage() {
    override fun toCommand(): String {
        return "CCDAU,${mode.value.toInt()}"
    }

    /**
     * The second comma field is parsed as an integer and matched against each entry's value. For
     * example, "CCDAU,1*xx" selects the entry whose value is 1. A non-number or an unmatched
     * number returns false before the assignment, so mode keeps its previous value.
     */
    override fun parse(str: String): Boolean {
        this.mode = str.split("*")[0].split(",")[1].toIntOrNull()?.let { value ->
            WaitMode.entries.find { it.value.toInt() == value }
        } ?: return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkModeCommand) return false

        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("泛终端鉴权(CCDAU)").append('\n')
            // toDescription also appends the value and text when WaitMode implements Entry.
            append("[1] 工作模式(mode)=${mode.toDescription()};").append('\n')
        }
    }
}
