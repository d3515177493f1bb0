/*
 * Holds a key press report (tag BDAJU) that names which key position was pressed.
 */
package unnamed

class KeyPressReport(
    /**
     * 按键触发位置
     */
    var type: KeyPosition = KeyPosition.BOTTOM_RIGHT
) : ProtocolMessage() {
    @Throws(Exception::class)
    override fun parse(str: String): Boolean {
        val split = str.split("*")[0].split(",")
        // An unknown value falls back to BOTTOM_RIGHT, the same as the default, so a bad value is
        // never reported as a parse failure.
        type = BoolConverter.findEntryByValue(split[1], KeyPosition.entries)
            ?: KeyPosition.BOTTOM_RIGHT
        return true
    }

    override fun toString(): String {
        return """按键触发上报(BDAJU)
[1] 按键(type)=${type.describe()};
"""
    }

    override fun toCommand(): String {
        return "BDAJU,${type.value}"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyPressReport) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }


}
