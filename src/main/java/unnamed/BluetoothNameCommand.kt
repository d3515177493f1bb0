/*
 * Converts the CCBLE command between its text form and the name field; equality and hashing depend
 * on the name alone, so two commands with the same name compare equal.
 */
package unnamed

/**
 * 设置蓝牙名称(CCBLE)
 *
 * @property name 蓝牙名称
 */
class BluetoothNameCommand(var name: String = "") : ProtocolMessage() {

    override fun parse(str: String): Boolean {
        val args = str.split("*")[0].split(",")
        // For "CCBLE,1,abc*xx", the text before '*' splits into three fields and index 2 gives
        // "abc"; fewer than three fields throws instead of returning false.
        name = args[2]
        return true
    }

    override fun encode(): String {
        return "CCBLE,1,$name"
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BluetoothNameCommand) return false

        if (name != other.name) return false

        return true
    }

    override fun toString(): String {
        return buildString {
            appendLine("设置蓝牙名称(CCBLE)")
            appendLine("[1] 蓝牙名称(name)=$name;")
        }
    }
}
