/*
 * Holds the BDLXW reply reporting whether a contact write succeeded. toCommand joins the four
 * fields with commas, writing success as 1 or 0. parse reads them back by position. equals and
 * hashCode cover all four fields.
 */
package unnamed

/**
 * 设置联系人结果(BDLXW) 应答
 *
 * BDLXW,是否执行成功,名称,号码,失败原因
 */
class SetContactResultCommand(
    /**
     * 是否执行成功
     *
     * 1 表示成功、0 表示失败
     */
    var success: Boolean = false,
    /**
     * 人员名称
     */
    var name: String = "",
    /**
     * 人员号码
     */
    var number: String = "",
    /**
     * 失败原因
     */
    var failMsg: String = "",
) : ProtocolMessage() {
    override fun toCommand(): String {
        return "BDLXW,${if (success) 1 else 0},$name,$number,$failMsg"
    }

    /**
     * The keyword at index 0 is not checked, and fields after index 4 are ignored. For example,
     * "BDLXW,0,A,138,busy*4F" becomes five fields giving name A, number 138 and failMsg busy. On
     * short input, every field keeps its previous value because the method returns before any
     * assignment.
     */
    override fun parse(str: String): Boolean {
        // Text after '*' is dropped. Fewer than five comma fields returns false.
        val split = str.split("*")[0].split(",")
        if (split.size < 5) return false
        success = split[1].parseBoolean()
        name = split[2]
        number = split[3]
        failMsg = split[4]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetContactResultCommand) return false

        if (success != other.success) return false
        if (name != other.name) return false
        if (number != other.number) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("设置联系人结果(BDLXW)").append('\n')
            append("[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};").append('\n')
            append("[2] 人员名称(name)=${name};").append('\n')
            append("[3] 号码(number)=${number};").append('\n')
            append("[4] 失败原因(failMsg)=${failMsg};").append('\n')
        }
    }
}
