/*
 * Holds the BDSSN result of reading or setting an SN number. encode writes the success flag as 1/0
 * followed by sn and failMsg, separated by commas. decode reverses this, and equals and hashCode
 * compare the three fields.
 */
package unnamed

/** 读取或设置SN号结果(BDSSN)
 * @param success [是否执行成功]读取Sn号结果，成功为true, 读取失败为false
 * @param sn BDS的SN码
 * @param failMsg [读取失败原因]
 */
class SnMessage(
    var success: Boolean = false,
    var sn: String = "",
    var failMsg: String = ""
) : ProtocolMessage() {
    override fun encode(): String {
        return "BDSSN,${if(success) 1 else 0},$sn,$failMsg"
    }

    override fun decode(str: String): Boolean {
        // Anything from the first '*' on is dropped, and exactly four comma fields are required.
        // For example, "BDSSN,1,ABC,*7F" splits into BDSSN, 1, ABC and an empty failMsg.
        val data = str.split("*")[0].split(",")
        if (data.size != 4) {
            return false
        }
        // If the flag is neither "1" nor "0", parseBoolean throws, so decode fails with an
        // exception instead of returning false.
        success = data[1].parseBoolean()
        sn = data[2]
        failMsg = data[3]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnMessage) return false

        if (success != other.success) return false
        if (sn != other.sn) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    /**
     * This uses the same fields as equals, so equal messages hash alike.
     */
    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + sn.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun toString(): String {
        return """读取或设置SN号结果(BDSSN)
[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};
[2] SN码(sn)=$sn;
[3] 失败原因(failMsg)=$failMsg;
"""
    }
}
