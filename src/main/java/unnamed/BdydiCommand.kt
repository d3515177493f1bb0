/*
 * Holds a command reply made of a command name and a success flag, and converts it to and from the
 * text form "BDYDI,<name>,<Y|N>". decode fills the fields of this instance from such text.
 */
package unnamed

/**
 * 指令应答信息(BDYDI)
 */
data class BdydiCommand(
    /**
     * [1] 指令名称(name)
     */
    var name: String = "",

    /**
     * [2] 指令执行结果(isSuccess)
     */
    var success: Boolean = false
) : ProtocolMessage() {
    /**
     * Equality and the hash use only name and success.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BdydiCommand) return false

        if (name != other.name) return false
        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + success.hashCode()
        return result
    }

    /**
     * 编码
     *
     * @return 指令的字符串形式
     */
    override fun encode(): String {
        val sb = StringBuilder("BDYDI,")
        sb.append(name).append(",")
        sb.append(if (success) "Y" else "N")
        return sb.toString()
    }

    /**
     * 解码
     *
     * @param str 指令的字符串形式
     */
    override fun decode(str: String): Boolean {
        // Anything from the first '*' is dropped, so "BDYDI,RESET,Y*5A" splits into ["BDYDI",
        // "RESET", "Y"]. The leading tag field is not checked.
        val splits = str.split("*")[0].split(",")
        name = splits[1]
        // Any value other than exactly "Y" reads as false.
        success = splits[2] == "Y"
        // Returns true whenever the indexing succeeds. Text with fewer than three comma fields
        // throws.
        return true
    }

    /**
     * 输出成字符串
     *
     * @return 字符串格式的指令
     */
    override fun toString(): String {
        val index1 = "[1] 指令名称(name)=$name;"
        val index2 = "[2] 指令执行结果(isSuccess)=$success;"
        return "指令应答信息(BDYDI)\n${index1}\n${index2}\n"
    }
}
