/*
 * Maps a vibration switch read-or-set request to and from a single code: 0 means read, 1 means set
 * to on and 2 means set to off.
 */
package unnamed

/**
 * 读取或设置震动开关(CCZDS)
 * @param isSet 是否设置
 * @param isOpen 震动开关(true:打开, false:关闭)
 */
class VibrationSwitch(
    var isSet: Boolean = false,
    var isOpen: Boolean = false
): ProtocolMessage() {
    override fun encode(): String {
        // isOpen is not written for a read request, so only isSet decides between 0 and the two
        // set codes.
        val isSetText = if (!this.isSet) '0' else {
            if (this.isOpen) '1' else '2'
        }
        return "CCZDS,$isSetText"
    }

    override fun decode(str: String): Boolean {
        val atArr = str.split("*")
        val code = atArr[0].split(",")[1].toIntOrNull()
        // An empty, non-numeric or out-of-range code returns false before any field is changed.
        if (code == null || code < 0 || code >= 3) {
            return false
        }
        this.isSet = code != 0
        // Code 0 leaves isOpen false, so a decoded read request never reports the switch as open.
        this.isOpen = code == 1
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VibrationSwitch) return false

        if (this.isSet != other.isSet) return false
        if (this.isOpen != other.isOpen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.isSet.hashCode()
        result = 31 * result + this.isOpen.hashCode()
        return result
    }

    override fun toString(): String {
        val strBuilder = StringBuilder()
        strBuilder.apply {
            append("读取或设置震动开关(CCZDS)")
            append('\n')
            append("[1] 是否设置(isSet)=${this@VibrationSwitch.isSet};")
            append('\n')
            if (this@VibrationSwitch.isSet) {
                append("[2] 震动开关(isOpen)=${this@VibrationSwitch.isOpen};")
                append('\n')
            }
        }
        return strBuilder.toString()
    }
}
