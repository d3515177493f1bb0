/*
 * Holds the BDXMS sleep-frequency reply (success flag, frequency in seconds, failure text), built
 * into comma-separated text by toPayload and filled back by parse; equals and hashCode cover all
 * three fields.
 */
package unnamed

//读取或设置设备休眠频度参数(BDXMS)
class BdxmsSleepParam(
    // 1.是否成功
    // 2.休眠频度
    // 3.失败原因
    var success: Boolean = false,//true表示成功，否则失败
    var frequency: Int = 60,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun toPayload(): String {
        // With the defaults this gives "BDXMS,0,60,". An empty failMsg still leaves the trailing
        // comma, so there are always four fields.
        return ("BDXMS," + (if (success) "1" else "0") + "," + frequency + ","
                + failMsg)
    }

    @Throws(Exception::class)
    override fun parse(str: String): Boolean {
        // Only the text before the first "*" is used, so any suffix after it is dropped; fewer
        // than four comma-separated fields makes an index throw.
        val parts = str.split("*")
        val fields = parts[0].split(",")
        success = parseBoolean(fields[1])
        // A non-numeric frequency returns false after success has already been overwritten.
        frequency = fields[2].toIntOrNull() ?: return false
        failMsg = fields[3]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BdxmsSleepParam) return false

        if (success != other.success) return false
        if (frequency != other.frequency) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun toString(): String {
        var result = "读取或设置设备休眠频度参数(BDXMS)" + '\n'
        result += "[1] 是否成功(isSuccess)=" + (if (success) "成功" else "失败") + ';' + '\n'
        result += "[2] 休眠频度(frequency)=" + frequency + " 秒;" + '\n'
        result += "[3] 失败原因(failMsg)=" + failMsg + ";" + '\n'

        return result
    }
}
