/*
 * Builds and parses the comma-separated CCWAA position report. Its fields are message type,
 * frequency, receiver address, time, latitude with an N/S letter, longitude with an E/W letter,
 * altitude and altitude unit. encode emits them in that fixed order. decode reads the same
 * positions back, converting ddmm coordinates to signed degrees and the time text to a millisecond
 * timestamp. Both methods must keep the same field order.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDateTime

/**
 * 发送位置报告 (CCWAA)
 * @param type 信息类型
 * @param frequency 报告频度, 秒
 * @param receiverAddress 接收方地址
 * @param timestamp 位置报告时间戳, 毫秒
 * @param latitude 纬度, 度, 北纬(N)为正, 南纬(S)为负
 * @param longitude 经度, 度, 东经(E)为正, 西经(W)为负
 * @param altitude 高程
 * @param altitudeUnit 高度单位
 */
class PositionReport(
    var type: MessageType = MessageType.SEND,
    var frequency: Int = 0,
    var receiverAddress: String = "",
    var timestamp: Long = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var altitude: Double = 0.0,
    var altitudeUnit: String = "M"
): ProtocolMessage() {

    override fun encode(): String {
        val values = mutableListOf<Any>()
        values.add("CCWAA")
        values.add(type.value)
        values.add(frequency)
        values.add(receiverAddress)
        // The millisecond timestamp is turned into a date-time in the system time zone before
        // formatting. decode reverses this through toSystemTimestamp.
        values.add(timestamp.timestampToSystemDateTime().formatTime())
        // Latitude is clamped, converted from decimal degrees to ddmm form and formatted with two
        // decimals.
        values.add(
            clampLatitude(latitude)
                .degreesToDdmm()
                .formatNumber(2)
        )
        values.add(if (latitude > 0) "N" else "S")
        values.add(
            clampLongitude(longitude)
                .degreesToDdmm()
                .formatNumber(2)
        )
        values.add(if (longitude > 0) "E" else "W")
        // Altitude is written with Double's default toString, so 12 appears as "12.0".
        values.add(altitude)
        values.add(altitudeUnit)
        return values.joinToString(",")
    }

    override fun decode(str: String): Boolean {
        // Only the text before the first '*' is parsed. Anything after it is ignored.
        val content = str.split("*")
        // Fields are read by fixed index from 1 to 10. A sentence with fewer than 11
        // comma-separated fields throws IndexOutOfBoundsException.
        val items = content[0].split(",")
        // items[0]未使用
        type = items[1].toIntOrNull()
            ?.let { code ->
                MessageType.byValue().firstOrNull { it.value == code } ?: MessageType.SEND
            } ?: MessageType.SEND
        frequency = items[2].toIntOrNull() ?: 0
        receiverAddress = items[3]
        timestamp = LocalDateTime.parseTime(items[4]).toSystemTimestamp()
        // A blank or unparsable coordinate becomes 0.0. It is then converted from ddmm, and the
        // sign is set by whether the letter is "N", case-insensitively.
        latitude = (items[5].toDoubleOrNull() ?: 0.0).ddmmToDegrees().applyLatitudeSign(items[6].contentEquals("N", ignoreCase = true), false)
        longitude = (items[7].toDoubleOrNull() ?: 0.0).ddmmToDegrees().applyLongitudeSign(items[8].contentEquals("E", ignoreCase = true), false)
        altitude = items[9].toDoubleOrNull() ?: 0.0
        altitudeUnit = items[10]
        // Always reports success. Bad numeric fields are replaced by defaults rather than
        // rejected.
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PositionReport) return false

        if (type != other.type) return false
        if (frequency != other.frequency) return false
        if (receiverAddress != other.receiverAddress) return false
        if (timestamp != other.timestamp) return false
        // compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches Double.hashCode in hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (altitude.compareTo(other.altitude) != 0) return false
        if (altitudeUnit != other.altitudeUnit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + frequency
        result = 31 * result + receiverAddress.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + altitude.hashCode()
        result = 31 * result + altitudeUnit.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            val i1 = "[1] 信息类型(type)=${type.describe()};"
            val i2 = "[2] 报告频度(frequency)=${frequency} 秒;"
            val i3 = "[3] 接收方地址(receiverAddress)=$receiverAddress;"
            val i4 = "[4] 位置报告时间戳(timestamp)=${timestamp} 毫秒, ${timestamp.timestampToSystemDateTime()};"
            val i5 = "[5] 纬度(latitude)=$latitude 度;"
            val i6 = "[6] 经度(longitude)=$longitude 度;"
            val i7 = "[7] 高程(altitude)=$altitude $altitudeUnit;"
            val msg = "发送位置报告(CCWAA)\n${i1}\n${i2}\n${i3}\n${i4}\n${i5}\n${i6}\n${i7}\n"
            append(msg)
        }
    }
}
