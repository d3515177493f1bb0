/*
 * Holds a voice broadcast volume reply and converts it to and from BDYYV command text;
 * parseResponse fills the fields that buildCommand, equals, hashCode and toString read.
 */
package unnamed

/**
 * 读取或设置语音播报音量的结果。
 */
class VoiceVolumeReply(
        /** 是否执行成功。 */
        var success: Boolean = false,
        /** 音量值。0-10。 */
        var volume: Int = 0,
        /** 失败原因。 */
        var failMsg: String = "",
) : ProtocolMessage() {

    /**
     * 实现此方法以根据结构化数据生成命令文本。
     *
     * @return 生成的命令文本。
     */
    override fun buildCommand(): String {
        // Produces only the comma-joined body with no leading dollar sign or checksum, e.g.
        // success true, volume 5 and an empty failMsg give BDYYV,1,5,.
        return "BDYYV," +
                "${if (success) "1" else "0"}," +
                "$volume," +
                "$failMsg"
    }

    /**
     * 实现此方法以实现从具体命令状态到数据实例的转换。
     *
     * @param command 要解析的命令文本。
     * @return 从命令文本解析是否成功。
     */
    @Throws(Exception::class)
    override fun parseResponse(command: String): Boolean {
        // Text from the first asterisk on is dropped, so $BDYYV,1,7,*4F gives [$BDYYV, 1, 7,
        // empty]; fewer than four fields throws an index exception.
        val arr = command.split("*")[0].split(",")
        success = arr[1].toBool()
        volume = arr[2].toIntOrNull() ?: return false
        // A volume outside 0 to 10, such as 11, returns false before failMsg is read.
        if (volume !in 0..10) return false
        failMsg = arr[3]

        return true
    }

    /**
     * 比较此事件是否等价于给定事件。
     *
     * @param other 要比较的另一个对象。
     * @return 如果两个对象等价则为 true，否则为 false。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceVolumeReply) return false

        if (success != other.success) return false
        if (volume != other.volume) return false
        if (failMsg != other.failMsg) return false
        return true
    }

    /**
     * 生成此事件实例的哈希码。
     *
     * @return 此事件实例的哈希码。
     */
    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + volume
        result = 31 * result + failMsg.hashCode()
        return result
    }

    /**
     * 返回此数据的人类可读文本表示。
     *
     * @return 此数据的字符串表示形式。
     */
    override fun toString() = "读取或设置语音播报音量结果(BDYYV)" + '\n' +
            "[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};" + '\n' +
            "[2] 音量值(volume)=$volume/10;" + '\n' +
            "[3] 失败原因(failMsg)=$failMsg;" + '\n'
}
