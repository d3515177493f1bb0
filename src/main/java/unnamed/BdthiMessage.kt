/*
 * Holds the fields of a BDTHI message and converts them to and from a comma-separated line. encode
 * writes the tag followed by five fields in a fixed order. decode reads them back by position from
 * the text before any '*', so both methods must keep the same field order.
 */
package unnamed

public class BdthiMessage(
    public var isSuccess: Boolean = false,
    public var callSign: String = "",
    public var tailNumber: String = "",
    public var addressCode: Int = 0,
    public var failMsg: String = "",
) : ProtocolMessage() {

    /**
     * isSuccess.compareTo(false) gives 1 for true and 0 for false. For example, a success with
     * call sign CS, tail number TN, code 42 and no failure text encodes as "BDTHI,1,CS,TN,42,".
     */
    override fun encode(): String = listOf("BDTHI",
        isSuccess.compareTo(false),
        callSign,
        tailNumber,
        addressCode.toString(),
        failMsg
    ).joinToString(",")

    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        // The tag in items[0] is not checked. A line with fewer than six comma-separated fields
        // throws IndexOutOfBoundsException.
        val items = str.split("*")[0].split(",")
        isSuccess = BoolConverter.parseBoolean(items[1])
        callSign = items[2]
        tailNumber = items[3]
        // A non-numeric address code becomes 0 instead of failing.
        addressCode = items[4].toIntOrNull() ?: 0
        failMsg = items[5]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BdthiMessage) return false

        if (isSuccess != other.isSuccess) return false
        if (callSign != other.callSign) return false
        if (tailNumber != other.tailNumber) return false
        if (addressCode != other.addressCode) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + callSign.hashCode()
        result = 31 * result + tailNumber.hashCode()
        result = 31 * result + addressCode.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("读取或设置通航信息结果(BDTHI)").append('\n')
        append("[1] 是否执行成功(isSuccess)=${if(isSuccess) "成功" else "失败"};").append('\n')
        append("[2] 呼号(callSign)=$callSign;").append('\n')
        append("[3] 机尾号(tailNumber)=$tailNumber;").append('\n')
        append("[4] 24位地址码(addressCode)=$addressCode;").append('\n')
        append("[5] 失败原因(failMsg)=$failMsg;").append('\n')
    }
}
