package unnamed

/************************波束功率BDBSI**************************/
class BeamPowerRequest(
    var responseBeam: Int = 0, // 参数 [1] 响应波束(responseBeam): 整型数字
    var timeDiffBeam: Int = 0, // 参数 [2] 时差波束(timeDiffBeam): 整型数字
    var beamPowerList: Array<Int> = arrayOf(), // 参数 [3] 波束1～10功率数值(beamPowerList): 整型数字列表
) : ProtocolMessage() {
    /**
     * 将当前的 [BeamPowerRequest] 实例编码为字符串。
     *
     * @return 返回编码后的字符串。
     */
    override fun encode(): String = buildString {
        // 固定前缀为"BDBSI,"，表示当前的消息类型。
        append("BDBSI,")
        // 追加响应波束的值。
        append(responseBeam)
        // Example: responseBeam 2, timeDiffBeam 5, list [10, 20] gives "BDBSI,2,5,10,20"; an empty
        // list gives "BDBSI,2,5".
        append(",")
        // 追加时差波束的值。
        append(timeDiffBeam)
        // 如果1-10功率数值的数组为空，则不追加任何值。
        for (value in beamPowerList) {
            // 将功率值追加到编码字符串中。
            append(",")
            append(value)
        }
    }


    /**
     * 从给定的文本中解析出 [BeamPowerRequest] 对象。
     *
     * @param str 包含波束功率数据的文本。
     * @return 解析是否成功。成功返回 true。
     */
    override fun parse(str: String): Boolean {
        // 分割文本得到消息内容部分
        val msg = str.split("*")[0]
        // 按照逗号分割消息内容得到各个数据项
        val parts = msg.split(",")
        // 解析响应波束的值
        responseBeam = parts[1].toIntOrNull() ?: 0
        // 解析解析时差波束的值
        timeDiffBeam = parts[2].toIntOrNull() ?: 0
        // 循环解析接下来的十个数据项，构建功率值
        val gains = mutableListOf<Int>()
        // 1-10功率数值
        var nums = 3
        // Exactly ten values are read, from parts[3] to parts[12]. A shorter message throws
        // IndexOutOfBoundsException instead of returning false, and unreadable fields become 0.
        repeat(10) {
            // 缓存功率值，类型为整型。 默认值为0。
            val pwr = parts[nums++].toIntOrNull() ?: 0
            // 将构建好的功率值添加到列表中
            gains.add(pwr)
        }

        // 将解析得到的功率值列表转换为数组，并设置到[BeamPowerRequest]对象中
        beamPowerList = gains.toTypedArray()
        // Returns true whenever parsing finishes, because bad fields were already replaced by 0.
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BeamPowerRequest

        if (responseBeam != other.responseBeam) return false
        if (timeDiffBeam != other.timeDiffBeam) return false
        // Arrays are compared by content, since array == compares references.
        if (!beamPowerList.contentEquals(other.beamPowerList)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = responseBeam
        result = 31 * result + timeDiffBeam
        result = 31 * result + beamPowerList.contentHashCode()
        return result
    }

    override fun toString(): String {
        val res = "[1] 响应波束(responseBeam)=${responseBeam};"
        val t2 = "[2] 时差波束(timeDiffBeam)=${timeDiffBeam};"
        val p3 = "[3] 波束1～10功率数值(beamPowerList)=${beamPowerList.joinToString(", ")};"
        return "波束功率信息(BDBSI)\n${res}\n${t2}\n${p3}\n"
    }
}
