package unnamed

/**
 * The AT commands and replies AtResponseRulesKt registers that had no class: each parses the line
 * its pattern matches.
 */

/** 用户数据存储区满时处置方式 (AT+SVMD / +SVMD). */
enum class SvmdMode(override val value: Number, override val text: String) : ValueText {
    REJECT(0, "拒收新数据"),
    OVERWRITE(1, "覆盖旧数据")
}

/**
 * 卫星信号质量等级 of a +CESQ value: -128 is no signal. The code names no level bounds for
 * -15..15; this class splits them at 0 (below weak, 0 or more good).
 */
enum class SnrLevel(override val value: Number, override val text: String) : ValueText {
    NONE(0, "无信号"),
    WEAK(1, "弱"),
    GOOD(2, "好");

    companion object {
        fun fromSnr(snr: Int) = when {
            snr == -128 -> NONE
            snr < 0 -> WEAK
            else -> GOOD
        }
    }
}

/** `+SVMD:<mode>`: the storage-full handling in force. */
class SvmdReport(var svmdMode: SvmdMode = SvmdMode.REJECT) : NamedMessage("SVMD", "查询用户数据存储区满时处置方式结果") {
    override fun encode() = svmdMode.value.toString()

    override fun decode(str: String): Boolean {
        svmdMode = SvmdMode.entries.find { it.value.toString() == str } ?: return false
        return true
    }
}

/** `+FrameNo:<n>`: the number the device gave a frame put in its store. */
class FrameNoCommand(var frameNo: Int = 0) : NamedMessage("FrameNo", "待发数据帧顺序号") {
    override fun encode() = frameNo.toString()

    override fun decode(str: String): Boolean {
        frameNo = str.toIntOrNull() ?: return false
        return true
    }
}

/** `+FrameNo:<n>,<length>,<data>,<last>`: one stored frame; last is 1 or 0. */
class FrameDataMessage(
    var frameNo: Int = 0,
    var length: Int = 0,
    var data: String = "",
    var last: Boolean = false
) : NamedMessage("FrameNo", "待发数据帧") {
    override fun encode() = "$frameNo,$length,$data,${if (last) 1 else 0}"

    override fun decode(str: String): Boolean {
        val fields = str.split(',')
        if (fields.size != 4) return false
        frameNo = fields[0].toIntOrNull() ?: return false
        length = fields[1].toIntOrNull() ?: return false
        data = fields[2]
        last = fields[3] == "1"
        return true
    }
}

/** `+CGPS:<lat>,<N|S>,<lon>,<E|W>,<alt>`, or `+CGPS:/` when there is no fix ([located] false). */
class GpsReport(
    var located: Boolean = false,
    var latitude: Double = 0.0,
    var latitudeDir: String = "N",
    var longitude: Double = 0.0,
    var longitudeDir: String = "E",
    var altitude: Double = 0.0
) : NamedMessage("CGPS", "查询当前定位结果") {
    override fun encode() = if (!located) "/" else "$latitude,$latitudeDir,$longitude,$longitudeDir,$altitude"

    override fun decode(str: String): Boolean {
        if (str == "/") {
            located = false
            return true
        }
        val fields = str.split(',')
        if (fields.size != 5) return false
        latitude = fields[0].toDoubleOrNull() ?: return false
        latitudeDir = fields[1]
        longitude = fields[2].toDoubleOrNull() ?: return false
        longitudeDir = fields[3]
        altitude = fields[4].toDoubleOrNull() ?: return false
        located = true
        return true
    }
}

/**
 * The end of an AT exchange: `OK`, `ERROR`, `+CME ERROR:<code>` or `+<NAME> ERROR:<text>`.
 * [code] is set only by the CME form, [error] only by the named form.
 */
class ResultReport(
    var ok: Boolean = false,
    var code: Int? = null,
    var error: String = ""
) : Message {
    private var errorName = ""

    override fun parse(str: String): Boolean {
        val line = str.trim()
        code = null
        error = ""
        errorName = ""
        ok = line == "OK"
        when {
            ok || line == "ERROR" -> {}
            line.startsWith("+CME ERROR:") -> code = line.substringAfter(':').toIntOrNull() ?: return false
            line.startsWith("+") && " ERROR:" in line -> {
                errorName = line.substring(1, line.indexOf(" ERROR:"))
                error = line.substringAfter(':')
            }
            else -> return false
        }
        return true
    }

    override fun toByteArray() = (when {
        ok -> "OK"
        code != null -> "+CME ERROR:$code"
        errorName.isNotEmpty() -> "+$errorName ERROR:$error"
        else -> "ERROR"
    } + "\r\n").encodeToByteArray()
}

/** `AT+SEND=<frameNo>,<hex data>` (or `=?`): puts a frame into the device's store. */
class SendCommand(var frameNo: Int = 0, var data: String = "") :
    AtCommand("SEND", "发送数据", true, false, true, false) {
    override fun getDefaultDesc() = "$frameNo,$data"

    override fun isValidArgument(str: String): Boolean {
        val fields = str.trim().split(',')
        if (fields.size != 2 || !PhoneNumberValidator.isHexString(fields[1])) return false
        frameNo = fields[0].toIntOrNull() ?: return false
        data = fields[1]
        return true
    }
}

/** `AT+CCLR` deletes every stored frame, `AT+CCLR=<n>` frame n ([number] 0 for all). */
class ClearCommand(var number: Int = 0) : AtCommand("CCLR", "删除存储区待发数据", true, false, true, true) {
    override fun getDefaultDesc() = "$number"

    override fun isValidArgument(str: String): Boolean {
        number = str.trim().toIntOrNull()?.takeIf { it > 0 } ?: return false
        return true
    }
}
