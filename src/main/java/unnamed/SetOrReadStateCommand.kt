/*
 * Encodes a CCSTS command that sets or reads the time and speed parameters for state switching,
 * and parses replies back into isSet, time and speed.
 */
package unnamed

class SetOrReadStateCommand(
    var isSet: Boolean = false,
    var time: Int? = null,
    var speed: Int? = null
) : ProtocolMessage() {

    /**
     * 编码指令为字符串
     * @return 编码后的字符串
     */
    override fun encode(): String {
        return buildString {
            append("CCSTS")
            append(",${BoolConverter.boolToText(isSet)}")
            // Time and speed are rendered by BoolConverter together with isSet, so their text
            // depends on whether the command is a set or a read.
            append(",${BoolConverter.integerToText(time, isSet)}")
            append(",${BoolConverter.integerToText(speed, isSet)}")
        }
    }

    /**
     * 解析字符串为指令
     * @param str 解析的字符串
     * @return 解析是否成功，如果当前指令不处理此字符串则返回false
     */
    override fun decode(str: String): Boolean {
        // With $CCSTS,x,10,60*hh the fields after the name give isSet from x, time 10 and speed
        // 60; an empty or non-numeric time or speed decodes to null.
        val parts = str.split("*")[0].split(",")
        isSet = BoolConverter.parseBoolean(parts[1])
        time = parts[2].toIntOrNull()
        speed = parts[3].toIntOrNull()
        return true
    }

    /**
     * 判定此指令是否相等
     * @param other 比较的对象
     * @return 比较结果
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetOrReadStateCommand) return false
        if (isSet != other.isSet) return false
        if (time != other.time) return false
        if (speed != other.speed) return false
        return true
    }

    /**
     * 求此指令的hash code
     * @return 计算出的hash code
     */
    override fun hashCode(): Int {
        var result = isSet.hashCode()
        // Kotlin's hashCode on a null Int is 0, so an absent time or speed still hashes.
        result = 31 * result + time.hashCode()
        result = 31 * result + speed.hashCode()
        return result
    }

    /**
     * 获取描述文本
     * @return 描述文本
     */
    override fun toString(): String {
        return buildString {
            append("C3001 设置或读取状态切换判断参数(CCSTS)")
            append("\n")
            append("[1] 是否设置(isSet)=${if (isSet) "设置" else "读取"};")
            append("\n")
            // A null time or speed prints as null in front of the unit.
            append("[2] 时长(time)=${time}分钟;")
            append("\n")
            append("[3] 速度(speed)=${speed}km/h;")
            append("\n")
        }
    }
}
