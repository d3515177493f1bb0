/*
 * Holds a BDSTS result and converts it to and from a comma-separated line. encode writes the tag,
 * success flag, time, speed and failure reason in that order, and decode reads the same positions
 * back, ignoring anything after the first '*'.
 */
package unnamed

/**
 * C3001 设置或读取状态切换判断参数结果(BDSTS)
 */
data class BdstsResult(
        /**
         * 是否执行成功
         */
        var isSuccess: Boolean = false,

        /**
         * 时长
         */
        var time: Int = 1,

        /**
         * 速度
         */
        var speed: Int = 5,

        /**
         * 失败原因
         */
        var failMsg: String = ""
) : ProtocolMessage() {

    /**
     * 数据编码【类 ---> 字符串】
     */
    override fun encode(): String {
        return ("BDSTS" + "," + isSuccess.boolToText() + "," + time + "," + speed + "," + failMsg)
    }

    /**
     * 数据解码【字符串 ---> 类】
     *
     * @return 是否解析成功
     */
    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        // Index 0 is the tag and is not checked. A line with fewer than five fields throws an
        // index exception, which is what the @Throws declares.
        val arr = str.split("*")[0].split(",")
        this.isSuccess = arr[1].parseBoolean()
        // A non-numeric time or speed returns false. Fields already assigned stay changed:
        // isSuccess, and also time when only speed fails.
        this.time = arr[2].toIntOrNull() ?: return false
        this.speed = arr[3].toIntOrNull() ?: return false
        this.failMsg = arr[4]
        return true
    }

    /**
     * 原因说明
     */
    override fun toString(): String {
        val sb = StringBuilder();
        sb.append("C3001 设置或读取状态切换判断参数结果(BDSTS)" + "\n")
        sb.append("[1] 是否执行成功(isSuccess)=" + (if (isSuccess) "成功" else "失败") + ";" + "\n")
        // time is shown in minutes and speed in km/h.
        sb.append("[2] 时长(time)=" + time + "分钟;" + "\n");
        sb.append("[3] 速度(speed)=" + speed + "km/h;" + "\n");
        sb.append("[4] 失败原因(failMsg)=" + failMsg + ";" + "\n");
        return sb.toString()
    }
}
