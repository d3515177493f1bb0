/*
 * Reads and writes a location report with command 0x51: timestamp, longitude, latitude, altitude,
 * battery, report type and optional extension bytes. Signed fields use sign-magnitude: the top bit
 * of the first byte marks a negative value, and the other bits hold the magnitude. Coordinates are
 * stored in degrees scaled by 10^7. parseBody and toByteArray walk the fields in the same order.
 * parseBody returns false when a coordinate is out of range or the type code is unknown.
 */
package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or
import kotlin.math.abs

/**
 * 81 设备上报定位信息 从设备向服务端上报定位信息
 * @param timestamp 时间戳 [Int32]
 * @param longitude 经度 [Int32]  负数用最高位1表示
 * @param latitude 纬度 [Int32]  负数用最高位1表示
 * @param altitude 海拔高度 [Int16]  负数用最高位1表示
 * @param battery 电池电量 [Int8] %
 * @param type 上报标识 [Int8]
 * @param extension 扩展数据 [String]
 */
class LocationReport2(
        var timestamp: Int = 0,
        var longitude: Double = 0.0,
        var latitude: Double = 0.0,
        var altitude: Int = 0,
        var battery: Int = 0,
        var type: LocationType = LocationType.LOCATION,
        var extension: String = ""
): BaseMessage(cmd = 0x51.toByte()) {

    // byte array 转 LocationReport2
    override fun parseBody(data: ByteArray): Boolean {
        val body = ByteReader.of(data)
        timestamp = body.readBytes(Int.SIZE_BYTES).toInt()
        // 取经度
        val longitudeData = body.readBytes(Int.SIZE_BYTES)
        var longitudeSign = true
        // Masking with the inverse of 0x7f keeps only the top bit, and zero there means the value
        // is not negative.
        if (longitudeData[0] and 0x7f.toByte().inv() == 0x00.toByte()) {
            longitudeSign = true
        } else {
            longitudeSign = false
        }
        // Clears the sign bit so the remaining bits read as the magnitude alone.
        longitudeData[0] = (longitudeData[0] and 0x7f.toByte())
        // Example: bytes 0x80 0x00 0x27 0x10 have the sign set and magnitude 0x2710 = 10000, so
        // longitude = -10000 / 10^7 = -0.001.
        longitude = longitudeData.toLong() / 10000000.0
        if (!longitudeSign) { // 负数
            longitude = 0 - longitude
        }
        // The check runs after the sign is applied, because a 31-bit magnitude can reach about
        // 214.7 degrees, which is past ±180.
        if (longitude !in -180.0..180.0) {
            return false
        }
        // 取纬度
        val latitudeData = body.readBytes(Int.SIZE_BYTES)
        var latitudeSign = true
        if (latitudeData[0] and 0x7f.toByte().inv() == 0x00.toByte()) {
            latitudeSign = true
        } else {
            latitudeSign = false
        }
        latitudeData[0] = (latitudeData[0] and 0x7f.toByte())
        latitude = latitudeData.toLong() / 10000000.0
        if (!latitudeSign) { // 负数
            latitude = 0 - latitude
        }
        // Same rule as for longitude, limited to ±90.
        if (latitude !in -90.0..90.0) {
            return false
        }
        // 高度
        val altitudeData = body.readBytes(Short.SIZE_BYTES)
        var altitudeSign = true
        if (altitudeData[0] and 0x7f.toByte().inv() == 0x00.toByte()) {
            altitudeSign = true
        } else {
            altitudeSign = false
        }
        altitudeData[0] = (altitudeData[0] and 0x7f.toByte())
        // Altitude is whole metres with no scaling; for example, 0x80 0x0A decodes to -10.
        altitude = altitudeData.toInt()
        if (!altitudeSign) { // 负数
            altitude = 0 - altitude
        }
        battery = body.readByte().toInt()
        val typeValue = body.readByte()
        // An unknown type code fails the whole parse instead of falling back to a default.
        type = LocationType.entries.find { it.value.toByte() == typeValue } ?: return false
        // Every byte left after the type byte becomes the extension, kept as hex text.
        extension = body.remainingBytes().toHex()
        return true
    }

    override fun toByteArray(): ByteArray {
        // Header 3 + timestamp 4 + longitude 4 + latitude 4 + altitude 2 + battery 1 + type 1 = 19
        // bytes, plus 32 extension bytes only when an extension is set.
        val length = 3 + Int.SIZE_BYTES + Int.SIZE_BYTES + Int.SIZE_BYTES + Short.SIZE_BYTES + 1 + 1 +
                if (extension.isEmpty()) 0 else Long.SIZE_BYTES * 4
        val body = ByteReader.allocate(length)
        body.writeBytes(headerBytes())
        body.writeBytes(timestamp.toByteArray(Int.SIZE_BYTES))
        // Mirrors parseBody: scale the magnitude by 10^7, then set the top bit for negatives; for
        // example, -0.001 becomes 10000, written as 0x80002710.
        val longitudeData = (abs(longitude) * 10000000L).toLong().toByteArray(Int.SIZE_BYTES)
        if (longitude < 0.0) {
            longitudeData[0] = longitudeData[0] or 0x80.toByte()
        }
        body.writeBytes(longitudeData)
        val latitudeData = (abs(latitude) * 10000000L).toLong().toByteArray(Int.SIZE_BYTES)
        if (latitude < 0.0) {
            latitudeData[0] = latitudeData[0] or 0x80.toByte()
        }
        body.writeBytes(latitudeData)
        // Altitude magnitude goes into two bytes, and a negative altitude sets the top bit of the
        // first byte.
        val altitudeData = abs(altitude).toByteArray(Short.SIZE_BYTES)
        if (altitude < 0) {
            altitudeData[0] = altitudeData[0] or 0x80.toByte()
        }
        body.writeBytes(altitudeData)
        body.writeByte(battery.toByte())
        body.writeByte(type.value.toByte())
        if (extension.isNotEmpty()) {
            // Forces the extension to exactly 64 hex characters: shorter text is right-padded with
            // '0' and longer text is cut off, giving the 32 bytes counted in length.
            val hexString = extension.padEnd(Long.SIZE_BYTES * 8, '0').substring(0, Long.SIZE_BYTES * 8)
            body.writeBytes(hexString.fromHex())
        }
        body.flip()
        return body.remainingBytes()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.appendLine("示例北斗手电筒位置上报(51)")
        builder.append(describe())
        builder.appendLine("[3] UTC时间戳(timestampSecond)=$timestamp 秒, ${timestamp.timeSecondsToSystemDateTime()};")
        builder.appendLine("[4] 经度(longitude)=$longitude 度;")
        builder.appendLine("[5] 纬度(latitude)=$latitude 度;")
        builder.appendLine("[6] 海拔高度(altitude)=$altitude 米;")
        builder.appendLine("[7] 电池电量(battery)=$battery%;")
        builder.appendLine("[8] 上报标识(type)=${type.displayName()};")
        builder.appendLine("[9] 扩展数据(extension)=$extension;")
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationReport2) return false

        if (timestamp != other.timestamp) return false
        // compareTo is used instead of == so that NaN equals itself and 0.0 differs from -0.0,
        // which matches the Double.hashCode used in hashCode.
        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (altitude != other.altitude) return false
        if (battery != other.battery) return false
        if (type != other.type) return false
        if (extension != other.extension) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp
        result = 31 * result + longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + altitude
        result = 31 * result + battery
        result = 31 * result + type.hashCode()
        result = 31 * result + extension.hashCode()
        return result
    }
}
