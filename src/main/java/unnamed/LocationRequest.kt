/*
 * Models a positioning request as a comma-separated CCDWA sentence. toCommand writes the nine
 * properties after the tag, and parseResponse reads the same ten-field layout back into those
 * mutable properties. Nullable measurements travel as empty fields and enum properties travel as
 * their value. Unknown or malformed fields fall back to the constructor defaults. equals and
 * hashCode cover all nine properties, so two instances parsed from the same sentence compare
 * equal.
 */
package unnamed

class LocationRequest(
    var receiverAddress: String = "",        // 接收方地址
    var locationMode: LocationMode = LocationMode.NORMAL,            // 定位模式
    var type: MeasureType = MeasureType.WITH_ALTITUDE,               // 测高方式
    var heightMode: HeightMode = HeightMode.LOW,        // 高程指示
    var heightValue: Double? = null,             // 高程数据, 单位m
    var antennaeHeight: Double? = null,          // 天线高度, 单位m
    var pressure: Double? = null,                // 气压, 单位帕
    var temperature: Double? = null,             // 温度, 单位度
    var frequency: Int = 0,                  // 申请频度, 单位秒
): ProtocolMessage() {
    /**
     * Null doubles become empty fields, so with heightValue 12.5 and the other measurements null
     * the tail reads ",12.5,,,,0". type is sent as value.toInt(), while the other two enums are
     * interpolated as they are.
     */
    override fun toCommand(): String =
            "CCDWA,$receiverAddress,${locationMode.value},${type.value.toInt()},${heightMode.value},${heightValue ?: ""}" +
            ",${antennaeHeight ?: ""},${pressure ?: ""},${temperature ?: ""},$frequency"

    /**
     * Everything after the first '*' is ignored. Fields are indexed directly from 1 to 9, so input
     * needs at least ten comma-separated fields. Once they are read, this always returns true.
     */
    override fun parseResponse(str: String): Boolean {
        val content = str.split("*")
        val fields = content[0].split(",")
        receiverAddress = fields[1]
        // locationMode and heightMode are matched on the exact text of value.toString(), whereas
        // type below is matched numerically after toIntOrNull. When nothing matches, the default
        // is used.
        locationMode = LocationMode.entries.find { it.value.toString() == fields[2] } ?: LocationMode.NORMAL
        type = fields[3].toIntOrNull()?.let { num ->
            MeasureType.entries.find { it.value.toInt() == num }
        } ?: MeasureType.WITH_ALTITUDE
        heightMode = HeightMode.entries.find { it.value.toString() == fields[4] } ?: HeightMode.LOW
        // An empty or non-numeric field leaves the property null, which toCommand writes back as
        // an empty field; for example "12.5" gives 12.5 and "" gives null.
        heightValue = fields[5].toDoubleOrNull()
        antennaeHeight = fields[6].toDoubleOrNull()
        pressure = fields[7].toDoubleOrNull()
        temperature = fields[8].toDoubleOrNull()
        frequency = fields[9].toIntOrNull()?: 0
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationRequest) return false

        if (receiverAddress != other.receiverAddress) return false
        if (locationMode != other.locationMode) return false
        if (type != other.type) return false
        if (heightMode != other.heightMode) return false
        if (heightValue != other.heightValue) return false
        if (antennaeHeight != other.antennaeHeight) return false
        if (pressure != other.pressure) return false
        if (temperature != other.temperature) return false
        if (frequency != other.frequency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = receiverAddress.hashCode()
        result = 31 * result + locationMode.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + heightMode.hashCode()
        result = 31 * result + (heightValue?.hashCode() ?: 0)
        result = 31 * result + (antennaeHeight?.hashCode() ?: 0)
        result = 31 * result + (pressure?.hashCode() ?: 0)
        result = 31 * result + (temperature?.hashCode() ?: 0)
        result = 31 * result + frequency.hashCode()
        return result
    }

    override fun toString(): String =
        "发送定位申请(CCDWA)\n" +
        "[1] 接收方地址(receiverAddress)=${receiverAddress};\n" +
        "[2] 定位模式(locationMode)=${EnumDescriber.describe(locationMode)};\n" +
        "[3] 测高方式(type)=${EnumDescriber.describe(type)};\n" +
        "[4] 高程指示(heightMode)=${EnumDescriber.describe(heightMode)};\n" +
        "[5] 高程数据(heightValue)=${heightValue} 米;\n" +
        "[6] 天线高度(antennaeHeight)=${antennaeHeight} 米;\n" +
        "[7] 气压(pressure)=${pressure} 帕;\n" +
        "[8] 温度(temperature)=${temperature} 度;\n" +
        "[9] 申请频度(frequency)=${frequency} 秒;\n"
}
