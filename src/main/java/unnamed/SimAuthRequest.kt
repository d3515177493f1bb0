/*
 * Encodes and parses the CCIAU SIM authentication request as exactly four comma fields: tag,
 * appType, authType and data. Unlike BindResult, decode signals malformed input by returning false
 * rather than throwing. Integers travel in decimal, so the default authType 0x81 is written as
 * 129.
 */
package unnamed

class SimAuthRequest (
    var appType: Int = 2,  // [1] 卡应用类型(appType)
    var authType: Int = 0x81, // [2] 认证类型(authType)
    var data: String = "" // [3] 认证数据(data) 用户认证内容
) : ProtocolMessage() {

    override fun encode(): String {
        return "CCIAU,$appType,$authType,$data"
    }

    override fun decode(str: String): Boolean {
        val items = str.split("*")[0].split(",")
        // An extra comma inside data makes five fields, so decode rejects it. For example,
        // "CCIAU,2,129,a,b" returns false.
        if (items.size != 4)return false

        // The early returns leave fields already assigned changed. For example, a bad authType
        // still overwrites appType.
        appType = items[1].toIntOrNull() ?: return false
        authType = items[2].toIntOrNull() ?: return false
        // The ifEmpty lambda returns from decode itself, so empty data yields false.
        data = items[3].ifEmpty { return false }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimAuthRequest) return false

        if (appType != other.appType) return false
        if (authType != other.authType) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appType.hashCode()
        result = 31 * result + authType.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        appendLine("执行SIM卡安全认证(CCIAU)")
        appendLine("[1] 卡应用类型(appType)=$appType;")
        appendLine("[2] 认证类型(authType)=$authType;")
        appendLine("[3] 认证数据(data)=$data;")
    }

    companion object
}
