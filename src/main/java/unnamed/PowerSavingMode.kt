/*
 * Builds and parses the CCLPM sentence, which carries a single power-saving flag written as 1 or
 * 0.
 */
package unnamed

/**
 * 设置省电模式
 *
 * @param open 是否开启省电模式
 */
class PowerSavingMode(
    var open: Boolean = false,
) : ProtocolMessage() {
    override fun encode(): String {
        return "CCLPM,${if (this.open) "1" else "0"}"
    }

    override fun decode(str: String): Boolean {
        val sp1 = str.split("*")[0].split(",")
        // Only the exact text "1" means on, so an empty field or "true" reads as off. A sentence
        // with no second field throws.
        this.open = sp1[1] == "1"
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PowerSavingMode) return false

        if (this.open != other.open) return false

        return true
    }

    override fun hashCode(): Int {
        return open.hashCode()
    }

    override fun toString(): String {
        return buildString {
            appendLine("设置省电模式(CCLPM)")
            appendLine("[1] 省电模式(isOpen)=${if (this@PowerSavingMode.open) "开启" else "关闭"};")
        }
    }
}
