/*
 * Holds the CCSIP reply that reads or sets the 4G reporting TCP server. The isSet flag decides the
 * shape both ways: the address and port are written and parsed only when it is true. When it is
 * false, they stay as they were. equals and hashCode still compare the address and port in either
 * case.
 */
package unnamed

/**
 * 读取或设置4G上报TCP地址应答(CCSIP)
 *
 * CCSIP,是否设置,服务器地址,服务器端口
 */
class TcpAddressCommand(
    /**
     * 是否设置
     *
     * 0 表示读取、1 表示设置
     */
    var isSet: Boolean = false,
    /**
     * 服务器地址
     */
    var ip: String = "",
    /**
     * 服务器端口
     *
     * 10进制数值的字符串形式
     */
    var port: Int = 0,
) : ProtocolMessage() {
    /**
     * The read form ends with an empty address and an empty port, "CCSIP,0,,". The set form is
     * "CCSIP,1,h,9000" for address h and port 9000.
     */
    override fun toCommand(): String {
        return buildString {
            append("CCSIP,").append(if (isSet) 1 else 0).append(",")
            if (isSet) {
                append(ip).append(",").append(port)
            } else {
                append(",")
            }
        }
    }

    /**
     * Text after '*' is discarded before splitting. A non-numeric port returns false after isSet
     * and ip have already been overwritten, so the object is left partly updated.
     */
    override fun parse(str: String): Boolean {
        val split = str.split("*")[0].split(",")
        isSet = split[1].parseBoolean()
        if (isSet) {
            ip = split[2]
            val p = split[3].toIntOrNull() ?: return false
            port = p
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TcpAddressCommand) return false

        if (isSet != other.isSet) return false
        if (ip != other.ip) return false
        if (port != other.port) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSet.hashCode()
        result = 31 * result + ip.hashCode()
        result = 31 * result + port
        return result
    }

    /**
     * The address and port are printed only in set mode, matching toCommand.
     */
    override fun toString(): String {
        return buildString {
            append("读取或设置4G上报TCP地址应答(CCSIP)").append('\n')
            append("[1] 是否设置(isSet)=${if (isSet) "设置" else "读取"};").append('\n')
            if (isSet) {
                append("[2] 服务器地址(ip)=${ip};").append('\n')
                append("[3] 服务器端口(port)=${port};").append('\n')
            }
        }
    }
}
