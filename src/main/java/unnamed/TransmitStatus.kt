/*
 * Represents a BDFKI feedback sentence that reports whether a transmit request went out and
 * whether its frequency setting was correct, along with a suppression code and a wait time.
 * toCommand renders the five properties with Y/N flags and the numeric code. parseResponse reads
 * them back from the five fields after the tag and substitutes defaults for anything it cannot
 * interpret.
 */
package unnamed

class TransmitStatus(
    var name: String = "",                     // 指令名
    var success: Boolean = false,              // 是否发射成功, false: 失败, true: 成功
    var frequencyOk: Boolean = false,          // 频率设置是否正确, false: 频率错误, true: 频率正确
    var code: EmissionCode = EmissionCode.OTHER,    // 发射抑制码
    var waitTime: Int = 0,                     // 需要等待的时间, 单位秒
): ProtocolMessage() {
    override fun toCommand(): String =
            "BDFKI,$name,${if (success) "Y" else "N"},${if (frequencyOk) "Y" else "N"}," +
            "${code.value.toInt()},$waitTime"

    override fun parseResponse(str: String): Boolean {
        val content = str.split("*")
        // Text after '*' is dropped. Fewer than six comma-separated fields fail the parse.
        val fields = content[0].split(",")
        if (fields.size < 6) return false
        name = fields[1]
        // Only Y or y counts as true; N, an empty field or any other text gives false.
        success = fields[2].contentEquals("Y", ignoreCase = true)
        frequencyOk = fields[3].contentEquals("Y", ignoreCase = true)
        // The code is matched numerically against value.toInt(), so a non-numeric or unlisted
        // number falls back to OTHER. For example, "BDFKI,CCDWA,y,N,,60" yields success true,
        // frequencyOk false, code OTHER and waitTime 60.
        code = fields[4].toIntOrNull()?.let { num ->
            EmissionCode.entries.find { it.value.toInt() == num }
        } ?: EmissionCode.OTHER
        waitTime = fields[5].toIntOrNull() ?: 0
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransmitStatus) return false

        if (name != other.name) return false
        if (success != other.success) return false
        if (frequencyOk != other.frequencyOk) return false
        if (code != other.code) return false
        if (waitTime != other.waitTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + frequencyOk.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + waitTime.hashCode()
        return result
    }

    override fun toString(): String =
        "发射申请反馈状态(BDFKI)\n" +
        "[1] 指令名字(name)=${name};\n" +
        "[2] 发射情况(isSuccess)=${if (success) "成功" else "失败"};\n" +
        "[3] 频度设置指示(isFrequencyOk)=${if (frequencyOk) "正确" else "错误"};\n" +
        "[4] 发射抑制指示(code)=${EnumDescriber.describe(code)};\n" +
        "[5] 等待时间(waitTime)=${waitTime} 秒;\n"
}
