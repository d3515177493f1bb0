/*
 * Holds the read-or-set flag and the on/off flag of the CCAWZ command. encode writes them as a
 * comma frame and decode fills them back in from a received frame. Equality and hashing use both
 * flags.
 */
package unnamed

/**
 * 读取或设置开机启动位置上报(CCAWZ)
 *
 * @param isSet 是否为设置
 *
 * @property isSet 是否为设置
 * @property isOpen 是否开启
 */
class ModeStatus(
    var isSet: Boolean = false,
    var isOpen: Boolean = false,
) : ProtocolMessage() {
    /**
     * 编码序列帧
     */
    override fun encode(): String {
        // Example: set and on gives "CCAWZ,1,1", while a read gives "CCAWZ,0," with an empty last
        // field.
        return "CCAWZ,${if (isSet) 1 else 0},${if (isSet) if (isOpen) 1 else 0 else ""}"
    }

    /**
     * 解码序列帧
     * @param str 序列帧字符串
     * @return 是否成功
     */
    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        // Drops everything from the first '*' and splits on commas, so sp[0] is the command name
        // and sp[1] is the set flag.
        val sp = str.split("*")[0].split(",")
        isSet = BoolConverter.parseBoolean(sp[1])
        // A read frame leaves isOpen at its earlier value, and a set frame with no third field
        // throws an index error.
        if (isSet) {
            isOpen = BoolConverter.parseBoolean(sp[2])
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModeStatus) return false

        return when {
            isSet != other.isSet -> false
            isOpen != other.isOpen -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return isSet.hashCode().times(31).plus(isOpen.hashCode())
    }

    override fun toString(): String {
        return buildString {
            appendLine("读取或设置开机启动位置上报(CCAWZ)")
            appendLine("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};")
            appendLine("[2] 是否开启(isOpen)=${if (isOpen) "开启" else "关闭"};")
        }
    }
}
