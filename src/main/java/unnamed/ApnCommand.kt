/*
 * Converts the CCAPN sentence to and from a read-or-set flag and an access point name. decode
 * parses exactly the layout that encode writes, and it returns false instead of throwing when the
 * field count is wrong or a set-mode name is blank.
 */
package unnamed

/** 读取或设置4G模块APN */
class ApnCommand(
    /** 模式 */
    var isSet: Boolean = false,
    /** 接入点名称 */
    var name: String = ""
) : ProtocolMessage() {
    /**
     * In read mode the name is left out, so isSet=false gives "CCAPN,0," and isSet=true with name
     * "cmnet" gives "CCAPN,1,cmnet".
     */
    override fun encode() = StringBuilder()
        .append("CCAPN,")
        .append(if (isSet) 1 else 0).append(",")
        .append(if (isSet) name else "")
        .toString()

    @Throws(Exception::class)
    override fun decode(str: String): Boolean = str.split("*")[0].split(",").let {
        if (it.size != 3) return false
        // Accepts "1" and also "true" in any letter case; a read-mode decode keeps the name that
        // was already stored.
        isSet = it[1] == "1" || it[1].toBoolean()
        if (isSet && it[2].isEmpty()) return false
        if (isSet) name = it[2]
        true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApnCommand) return false
        if (this.isSet != other.isSet) return false
        if (this.name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isSet.hashCode()
        result = 31 * result + this.name.hashCode()
        return result
    }

    override fun toString() = StringBuilder().apply {
        append("读取或设置4G模块APN(CCAPN)").append('\n')
        append("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};").append('\n')
        if (isSet) {
            append("[2] 接入点名称(name)=$name;").append('\n')
        }
    }.toString()
}
