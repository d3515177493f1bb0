/*
 * Holds one weather forecast record and converts it between a packed bit field and readable text.
 * decode reads ten fields at fixed bit offsets from a byte array into the properties. Reserved
 * codes become null, and unknown enum codes become OTHER. encodeFields writes the same fields back
 * as a bit string in the same order, writing those reserved codes for nulls. describe and toString
 * only format the current values.
 */
package unnamed

/**
 * 天气预报数据体
 */
data class WeatherForecast(
    var weatherPhenomenon: WeatherPhenomenon = WeatherPhenomenon.OTHER,
    var minTemperature: Int? = null,
    var maxTemperature: Int? = null,
    var pressure: Int? = null,
    var humidity: Int? = null,
    var windType: WindType = WindType.OTHER,
    var windLevel: Int? = null,
    var visibility: Int? = null,
    var precipitation: Int? = null,
    var bodyTemperature: Int? = null,
) {
    fun decode(data: ByteArray): Boolean {
        // The fields run from bit 6 to bit 80 (6+8+8+10+7+5+5+9+8+8 bits), so 10 bytes is the
        // minimum; bits 0 to 5 are not read.
        if (data.size < 10) return false
        // 天气现象
        weatherPhenomenon = data.subBytes(6, 6).bytesToInt().let { n ->
            WeatherPhenomenon.entries.firstOrNull { it.value == n }
        } ?: WeatherPhenomenon.OTHER
        // 最低温度
        val min = data.subBytes(12, 8)[0]
        // The byte is read as signed, so 0xF6 decodes as -10 °C; 127 marks a missing value.
        minTemperature = if (min == 127.toByte()) null else min.toInt()
        // 最高温度
        val max = data.subBytes(20, 8)[0]
        maxTemperature = if (max == 127.toByte()) null else max.toInt()
        // 气压
        val p = data.subBytes(28, 10).bytesToInt()
        // 1023 is the largest 10-bit value and is reserved for an absent pressure.
        pressure = if (p == 1023) null else p
        // 湿度
        val h = data.subBytes(38, 7).bytesToInt()
        // 100 in this 7-bit field means there is no humidity reading.
        humidity = if (h == 100) null else h
        // 风向
        val wt = data.subBytes(45, 5).bytesToInt()
        // An unknown direction code falls back to OTHER instead of failing, as the phenomenon
        // lookup does.
        windType = WindType.entries.firstOrNull { it.value == wt } ?: WindType.OTHER
        // 风级
        val wl = data.subBytes(50, 5).bytesToInt()
        // 31 fills all 5 bits and means there is no wind level.
        windLevel = if (wl == 31) null else wl
        // 能见度
        val v = data.subBytes(55, 9).bytesToInt()
        // 511 fills all 9 bits and marks unknown visibility.
        visibility = if (v == 511) null else v
        // 降水量
        val rain = data.subBytes(64, 8).bytesToInt()
        // 255 fills the 8-bit field and marks a missing precipitation value.
        precipitation = if (rain == 255) null else rain
        // 体感温度
        val feel = data.subBytes(72, 8)[0]
        // Read as signed like the other temperatures, with 127 as the missing marker.
        bodyTemperature = if (feel == 127.toByte()) null else feel.toInt()
        // Returns true whenever the length check passes; no field value causes rejection.
        return true
    }

    /**
     * Builds the record as a bit string in decode's field order, writing each null as the code
     * decode maps back to null. Each substring drops leading characters to cut a field to its
     * width: substring(2) for the phenomenon's 6 bits, and substring(6) and substring(7) for
     * pressure and visibility. The output starts directly at the phenomenon field, without the 6
     * leading bits decode skips.
     */
    fun encodeFields(): String {
        return buildString {
            // 天气现象
            append(weatherPhenomenon.value.toByte().toBin().substring(2))
            // 最低温度
            append((minTemperature ?: 127).toByte().toBin())
            // 最高温度
            append((maxTemperature ?: 127).toByte().toBin())
            // 气压
            append((pressure ?: 1023).toBytes(2).bytesToHexString().substring(6))
            // 湿度
            append((humidity ?: 100).toByte().toBin().substring(1))
            // 风向
            append(windType.value.toByte().toBin().substring(3))
            // 风级
            append((windLevel ?: 31).toByte().toBin().substring(3))
            // 能见度
            append((visibility ?: 511).toBytes(2).bytesToHexString().substring(7))
            // 降水量
            append((precipitation ?: 255).toByte().toBin())
            // 体感温度
            append((bodyTemperature ?: 127).toByte().toBin())
        }
    }

    fun describe(tag: String): String {
        // A null value prints as the text "null" followed by the unit.
        return "[$tag.1] 天气现象(weatherPhenomenon)=${weatherPhenomenon.describe()};\n" +
                "[$tag.2] 最低温度(minTemperature)=${minTemperature}°C;\n" +
                "[$tag.3] 最高温度(maxTemperature)=${maxTemperature}°C;\n" +
                "[$tag.4] 气压(pressure)=${pressure}hPa;\n" +
                "[$tag.5] 湿度(humidity)=${humidity}%;\n" +
                "[$tag.6] 风向(windType)=${windType.describe()};\n" +
                "[$tag.7] 风级(windLevel)=${windLevel}级;\n" +
                "[$tag.8] 能见度(visibility)=${visibility}km;\n" +
                "[$tag.9] 降水量(precipitation)=${precipitation}毫米;\n" +
                "[$tag.10] 体感温度(bodyTemperature)=${bodyTemperature}°C;\n"
    }

    override fun toString(): String {
        // Uses a fixed label instead of the data-class default and prints the enums through their
        // own toString rather than describe().
        return "H0205_WeatherForecast(weatherPhenomenon=$weatherPhenomenon, minTemperature=$minTemperature" +
                ", maxTemperature=$maxTemperature, pressure=$pressure, humidity=$humidity, windType=$windType" +
                ", windLevel=$windLevel, visibility=$visibility, precipitation=$precipitation" +
                ", bodyTemperature=$bodyTemperature)"
    }
}
