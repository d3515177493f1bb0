/*
 * Encodes and decodes a CCSFG reply about the 4G module switch. The first field says whether this
 * is a set (1) or a read (0), and only a set carries a second open/closed field.
 */
package unnamed

/**
 * 读取或设置4G模块开关状态应答
 */
data class FourGModuleStatus(
    var isSet: Boolean = false,
    var isOpen: Boolean = false,
) : ProtocolMessage() {

    /**
     * 编码
     */
    override fun encode(): String {
        return buildString {
            append("CCSFG").append(',')
            append(if (isSet) "1" else "0").append(',')
            if (isSet) append(if (isOpen) "1" else "0")
        }
    }

    /**
     * 解码
     */
    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        val list = str.split("*")[0].split(",")
        isSet = list[1].parseBool()
        // For a read, isOpen keeps its previous value. A set without a third field throws on the
        // index access.
        if (isSet) {
            isOpen = list[2].parseBool()
        }
        return true
    }

    /**
     * 转换字符串
     */
    override fun toString(): String = buildString {
        var item = 1
        append("读取或设置4G模块开关状态应答(CCSFG)").append('\n')
        append("[${item++}] 是否设置(isSet)=${if (isSet) "设置" else "读取"};").append('\n')
        if (isSet) {
            append("[${item++}] 是否开启(isOpen)=${if (isOpen) "开启" else "关闭"};").append('\n')
        }
    }
}
