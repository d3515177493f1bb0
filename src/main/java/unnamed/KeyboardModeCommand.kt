/*
 * Holds one keyboard mode and converts it to and from the comma-separated CCAJS text message;
 * equality and hash depend only on the mode.
 */
package unnamed

class KeyboardModeCommand(var mode: KeyboardMode = KeyboardMode.GET) : ProtocolMessage() {
    override fun encode(): String = "CCAJS,${mode.value}"

    override fun decode(str: String): Boolean {
        // Text after the first '*' is dropped and the rest is split on commas, so "CCAJS,2*AB"
        // yields value 2 from field 1.
        val m = str.split("*")[0].split(",")
        val value = m[1].toIntOrNull() ?: return false
        // 找到对应的 mode
        mode =
            KeyboardMode.entries.find { it.value == value } ?: return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardModeCommand) return false

        return mode == other.mode
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        val ui = "[1] 按键模式(mode)=${mode.describe()};"
        return "读取或设置按键模式(CCAJS)\n" + ui + "\n"
    }
}
