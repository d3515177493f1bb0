/*
 * Converts a disaster or weather information packet between its fields and a bit-packed body.
 * parseBody moves a running bit offset through fixed-width fields whose layout depends on the info
 * type. buildBody appends the same fields as a string of binary digits and packs that string into
 * bytes. toString lists the fields under numbered labels. Because the info type decides whether a
 * disaster type or a weather forecast is present, parse and build must branch on it the same way.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

data class DisasterInfoMessage(
    var taskNumber: TaskNumber = TaskNumber(), // 25 bits
    var infoType: InfoType = InfoType.DISASTER, // 4 bits
    var disasterType: DisasterType? = DisasterType.T1, // 8 bits，灾害时才有
    var startTime: Int = nowTimeSeconds(), // 34 bits
    var endTime: Int = defaultEndTime(), // 34 bits
    var weatherForecast: WeatherForecast? = null, // 74 bits，气象时才有
    var region: CircleRegion = CircleRegion(), // 101 bits
    var description: String = "", // 区域范围之后的剩余部分
    ): BasePacket(type = 0x02, code = 0x05) {
    /**
     * Returns false if the data is too short or a field fails to decode. Fields assigned before a
     * failing check keep their new values.
     */
    override fun parseBody(data: ByteArray): Boolean {
        // This first gate only checks 25 bytes. The exact bit minimum for each info type is
        // checked once the type is known.
        if (data.size < 25) {
            return false
        }

        var offset = 0

        taskNumber.parse(data.getBits(offset, 25))
        offset += 25

        val infoTypeNumber = data.getBits(offset, 4).bitsToInt()
        offset += 4

        // An unknown 4-bit type code rejects the whole body.
        val infoType = InfoType.entries.firstOrNull { it.value.toInt() == infoTypeNumber }?: return false
        this.infoType = infoType

        // The region is parsed into a fresh instance and stored only if parsing succeeds.
        val region = CircleRegion()

        when(infoType) {
            InfoType.DISASTER -> {
                // 25 + 4 + 8 + 34 + 34 + 101 = 206 bits must exist before the description.
                if (data.size * 8 < 206) return false

                val disasterTypeNumber = data.getBits(offset, 8).bitsToInt()
                offset += 8

                val disasterType = DisasterType.entries.firstOrNull { it.value.toInt() == disasterTypeNumber }
                // An unrecognised disaster code is stored as OTHER instead of rejecting the
                // packet.
                this.disasterType = disasterType?: DisasterType.OTHER

                this.startTime = data.getBits(offset, 34).toTimeSeconds()
                offset += 34

                this.endTime = data.getBits(offset, 34).toTimeSeconds()
                offset += 34

                this.weatherForecast = null
            }
            InfoType.WEATHER -> {
                // 25 + 4 + 34 + 34 + 74 + 101 = 272 bits, with the forecast in place of the
                // disaster type.
                if (data.size * 8 < 272) return false

                this.disasterType = null

                this.startTime = data.getBits(offset, 34).toTimeSeconds()
                offset += 34

                this.endTime = data.getBits(offset, 34).toTimeSeconds()
                offset += 34

                val weather = WeatherForecast()
                if (weather.decode(data.getBits(offset, 74))) {
                    offset += 74
                } else {
                    return false
                }
                this.weatherForecast = weather
            }
            else -> {
                // 25 + 4 + 34 + 34 + 101 = 198 bits, with neither a disaster type nor a forecast.
                if (data.size * 8 < 198) return false

                this.disasterType = null

                this.startTime = data.getBits(offset, 34).toTimeSeconds()
                offset += 34

                this.endTime = data.getBits(offset, 34).toTimeSeconds()
                offset += 34

                this.weatherForecast = null
            }
        }

        if (!region.parse(data.getBits(offset, 101))) return false
        offset += 101

        this.region = region

        // Takes the remaining bits, rounded down to whole bytes, starting at the unaligned offset.
        // For example, a 30-byte disaster body leaves 240 − 206 = 34 bits, so 32 bits (4 bytes)
        // are decoded and the last 2 are ignored.
        this.description = (data.getBits(offset, (data.size * 8 - offset) / 8 * 8)).decodeGbk()

        return true
    }

    /**
     * Fields are appended in the same order and widths that parseBody reads them.
     */
    override fun buildBody(): ByteArray {
        val binary = StringBuilder()

        binary.append(taskNumber.getCode())

        // substring(4) drops the first four digits so the type fills the 4-bit field.
        binary.append(infoType.value.toByte().toBinaryString().substring(4))

        when(infoType) {
            InfoType.DISASTER -> {
                // disasterType must be non-null for DISASTER messages, or the !! throws.
                binary.append(disasterType!!.value.toByte().toBinaryString())

                // Dropping the first six digits sizes the time to the 34-bit field that parseBody
                // reads.
                binary.append(startTime.toTimeBytes().toBitString().substring(6))
                binary.append(endTime.toTimeBytes().toBitString().substring(6))
            }
            InfoType.WEATHER -> {
                binary.append(startTime.toTimeBytes().toBitString().substring(6))
                binary.append(endTime.toTimeBytes().toBitString().substring(6))

                // weatherForecast must be set for WEATHER messages, or the !! throws.
                binary.append(weatherForecast!!.encodeFields())
            }
            else -> {
                binary.append(startTime.toTimeBytes().toBitString().substring(6))
                binary.append(endTime.toTimeBytes().toBitString().substring(6))
            }
        }

        binary.append(region.encodeBits())

        binary.append(description.encodeGbk().toBitString())

        // Pads the digit string with zeros to a whole number of bytes. For example, a 206-bit
        // disaster body with an empty description becomes 208 bits, or 26 bytes.
        return binary.toString().padEnd(8 * ceil(binary.toString().length.toDouble() / 8).toInt(), '0').binaryToBytes()
    }

    override fun toString(): String {
        val builder = StringBuilder()

        builder.append(describe())

        builder.append("[7] 任务编号(taskNumber)=").append('\n')
        builder.append(taskNumber.describe(7.toString()))

        builder.append("[8] 信息类型(infoType)=${infoType.describe()};").append('\n')

        // Label numbers continue after the type-specific fields, giving 12 after disaster or
        // weather and 11 otherwise, so the region and description labels follow in sequence.
        val nextId = when(infoType) {
            InfoType.DISASTER -> {
                builder.append("[${9}] 灾害类型(disasterType)=${disasterType?.describe()};").append('\n')
                builder.append("[10] 开始时间(startTime)=北京时间戳 $startTime 秒, ${startTime.timeSecondsToSystemDateTime()};").append('\n')
                builder.append("[11] 结束时间(endTime)=北京时间戳 $endTime 秒, ${endTime.timeSecondsToSystemDateTime()};").append('\n')
                12
            }
            InfoType.WEATHER -> {
                builder.append("[9] 开始时间(startTime)=北京时间戳 $startTime 秒, ${startTime.timeSecondsToSystemDateTime()};").append('\n')
                builder.append("[10] 结束时间(endTime)=北京时间戳 $endTime 秒, ${endTime.timeSecondsToSystemDateTime()};").append('\n')
                builder.append("[${11}] 气象预报(weatherForecast)=").append('\n')
                builder.append(weatherForecast?.describe(11.toString()))
                12
            }
            else -> {
                builder.append("[9] 开始时间(startTime)=北京时间戳 $startTime 秒, ${startTime.timeSecondsToSystemDateTime()};").append('\n')
                builder.append("[10] 结束时间(endTime)=北京时间戳 $endTime 秒, ${endTime.timeSecondsToSystemDateTime()};").append('\n')
                11
            }
        }

        builder.append("[$nextId] 区域范围(region)=${region};").append('\n')
        builder.append("[${nextId + 1}] 描述(description)=$description;").append('\n')

        return builder.toString()
    }
}
