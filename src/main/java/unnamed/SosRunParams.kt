/*
 * Represents a request to read or set SOS run parameters, turned into a comma-separated sentence
 * by encode and filled back from one by decode. The isSet flag drives both directions: it is
 * passed to each text helper when encoding, and decode reads the four parameter fields only when
 * the flag parsed from the sentence is true. equals and hashCode cover the same five fields,
 * treating null as a value of its own.
 */
package unnamed

/**
 * 读取或设置SOS运行参数(CCSSA)
 * @param isSet 是否设置
 * @param firstInterval 首次触发的SOS发送间隔
 * @param firstDuration 首次触发的SOS连续发送时长
 * @param afterInterval 超过首次触发工作时长后的发送间隔
 * @param type 协议格式
 */
class SosRunParams(
    var isSet: Boolean = false,
    var firstInterval: Int? = null,
    var firstDuration: Int? = null,
    var afterInterval: Int? = null,
    var type: ProtocolType? =  null
): ProtocolMessage() {
    override fun encode(): String {
        val isSetText = boolToText(this.isSet)
        val firstIntervalText = integerToText(this.firstInterval, this.isSet)
        val firstDurationText = integerToText(this.firstDuration, this.isSet)
        val afterInterval = integerToText(this.afterInterval, this.isSet)
        val typeText = entryValueText(this.type, this.isSet)
        return "CCSSA,$isSetText,$firstIntervalText,$firstDurationText,$afterInterval,$typeText"
    }

    override fun decode(str: String): Boolean {
        val atArr = str.split("*")[0].split(",")
        this.isSet = parseBoolean(atArr[1])
        // For a read the earlier parameter values stay untouched; when set, the sentence needs at
        // least six fields before '*', or indexing throws.
        if (this.isSet) {
            // Empty or non-numeric values become null instead of failing, so decode returns true
            // in every case that does not throw.
            this.firstInterval = atArr[2].toIntOrNull()
            this.firstDuration = atArr[3].toIntOrNull()
            this.afterInterval = atArr[4].toIntOrNull()
            this.type = findEntryByValue(atArr[5], ProtocolType.entries)
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SosRunParams) return false

        if (this.isSet != other.isSet) return false
        if (this.firstInterval != other.firstInterval) return false
        if (this.firstDuration != other.firstDuration) return false
        if (this.afterInterval != other.afterInterval) return false
        if (this.type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.isSet.hashCode()
        result = 31 * result + (this.firstInterval?.hashCode() ?: 0)
        result = 31 * result + (this.firstDuration?.hashCode() ?: 0)
        result = 31 * result + (this.afterInterval?.hashCode() ?: 0)
        result = 31 * result + (this.type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val strBuilder = StringBuilder("读取或设置SOS运行参数(CCSSA)")
        strBuilder.apply {
            append('\n')
            append("[1] 是否设置(isSet)=${if (this@SosRunParams.isSet) "设置" else "读取"};")
            append('\n')
            // Units shown are seconds for the first interval and minutes for the two durations.
            append("[2] 首次触发的SOS发送间隔(firstInterval)=${if (this@SosRunParams.firstInterval == null) "未设置" else "${this@SosRunParams.firstInterval} 秒"};")
            append('\n')
            append("[3] 首次触发的SOS连续发送时长(firstDuration)=${if (this@SosRunParams.firstDuration == null) "未设置" else "${this@SosRunParams.firstDuration} 分钟"};")
            append('\n')
            append("[4] 超过首次触发工作时长后的发送间隔(afterInterval)=${if (this@SosRunParams.afterInterval == null) "未设置" else "${this@SosRunParams.afterInterval} 分钟"};")
            append('\n')
            append("[5] 协议格式(type)=${if (this@SosRunParams.type == null) "未设置" else this@SosRunParams.type?.describe()};")
            append('\n')
        }
        return strBuilder.toString()
    }
}
