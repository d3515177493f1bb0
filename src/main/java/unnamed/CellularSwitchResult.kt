/*
 * Holds the result of reading or setting the 4G module switch and converts it to and from a
 * comma-separated BDSFG message. encode writes the two flags as 1 or 0, followed by the failure
 * text. decode overwrites the mutable properties in place from the same field positions. equals
 * and hashCode use the same three fields.
 */
package unnamed

/**
 * 读取或设置4G模块开关状态结果(BDSFG)
 */
class CellularSwitchResult(
    /** 是否执行成功(isSuccess) */
    var isSuccess: Boolean = false,
    /** 是否开启(isOpen) */
    var isOpen: Boolean = false,
    /** 失败原因(failMsg) */
    var failMsg: String = ""
) : ProtocolMessage() {

    /**
     * 通过自定义实体构建响应报文
     */
    override fun encode(): String {
        // Example: success, closed and failMsg "timeout" give "BDSFG,1,0,timeout".
        return StringBuilder()
            .append("BDSFG,")
            .append(if (isSuccess) 1 else 0)
            .append(',')
            .append(if (isOpen) 1 else 0)
            .append(',')
            .append(failMsg)
            .toString()
    }

    /**
     * 通过响应报文解析自定义实体
     * @param str 响应报文
     * @return 是否解析完成
     */
    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        // Anything from the first '*' onward is dropped, and field 0 is the header. Properties are
        // assigned in order, so a message with fewer than four fields throws
        // IndexOutOfBoundsException after the earlier properties have already changed.
        val fields = str.split("*")[0].split(",")
        isSuccess = fields[1].parseBoolean()
        isOpen = fields[2].parseBoolean()
        failMsg = fields[3]
        // The result is true whenever no exception is thrown, so failures show up only as
        // exceptions.
        return true
    }

    /**
     * 实体对比
     * @param other 其他实体
     * @return 结果
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellularSwitchResult) return false
        if (isSuccess != other.isSuccess) return false
        if (isOpen != other.isOpen) return false
        if (failMsg != other.failMsg) return false
        return true
    }

    /**
     * 实体Hash
     * @return Hash
     */
    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + isOpen.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    /**
     * [Object.toString]
     * @return 字符串描述
     */
    override fun toString(): String = buildString {
        appendLine("读取或设置4G模块开关状态结果(BDSFG)")
        appendLine("[1] 是否执行成功(isSuccess)=${if (isSuccess) "成功" else "失败"};")
        appendLine("[2] 是否开启(isOpen)=${if (isOpen) "开启" else "关闭"};")
        appendLine("[3] 失败原因(failMsg)=$failMsg;")
    }

}
