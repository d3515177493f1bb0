package unnamed

/**
 * `$SETSYS,<word>`: the system setting line CommandRegistryKt registers; it carries no checksum,
 * so it is read by its one field only.
 */
data class SystemCommand(var value: String = "") : ProtocolMessage() {

    override fun encode(): String = "SETSYS,$value"

    override fun parse(str: String): Boolean {
        val fields = str.trim().split(",")
        if (fields.size < 2 || fields[0] != "\$SETSYS") return false
        value = fields[1]
        return true
    }
}
