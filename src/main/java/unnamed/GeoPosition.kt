/*
 * Encodes and decodes a 10-byte position record. The layout is 3 bytes latitude, 3 bytes
 * longitude, then a 32-bit group holding 14 bits of altitude, 17 bits of timeSeconds and 1 flag
 * bit. Hex text goes through parse into decodeBytes, and encode goes through toByteArray to hex.
 */
package unnamed

import kotlin.math.pow
import kotlin.math.roundToInt

class GeoPosition(
    private var latitude: Double = 0.0,
    private var longitude: Double = 0.0,
    private var altitude: Int = 0,
    private var timeSeconds: Int = 0,
    private var flag: Boolean = false

) : Message {

    companion object {
        /**
         * Degrees per stored unit, 180/2^23, about 2.1458e-5.
         */
        private val DEGREES_PER_UNIT: Double = 180.0 / 2.0.pow(23.0)
    }

    /**
     * 序列化对象为Hex String
     *
     * @return String hex
     */
    fun encode(): String = toByteArray().toHex()

    fun isFlagged(): Boolean = flag

    /**
     * Convert byte[] to this bean
     */
    fun decodeBytes(data: ByteArray): Boolean {
        // Any length other than 10 is rejected and no field changes.
        if (data.size != 10) {
            return false
        }
        val byteReader = ByteCursor.wrap(data)
        latitude = byteReader.read(3).bytesToInt() * DEGREES_PER_UNIT
        longitude = byteReader.read(3).bytesToInt() * DEGREES_PER_UNIT
        altitude = byteReader.read(2).extractBits(0, 14).toInt()

        // 回退一个字节
        byteReader.seek(byteReader.position() - 1)
        val date = byteReader.read(3)
        timeSeconds = date.extractBits(6, 17).toInt()
        flag = date.extractBits(23, 1).toInt() == 1
        return true
    }

    override fun equals(other: Any?): Boolean {
        // 自反
        if (this === other) return true
        if (other !is GeoPosition) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (altitude != other.altitude) return false
        if (timeSeconds != other.timeSeconds) return false
        return flag == other.flag
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + altitude
        result = 31 * result + timeSeconds
        result = 31 * result + flag.hashCode()
        return result
    }

    override fun parse(str: String): Boolean {
        try {
            // Malformed hex and decoding errors are printed and reported as false.
            return decodeBytes(ByteStrings.hexToBytes(str))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun toByteArray(): ByteArray {
        val byteWriter = ByteCursor.allocate(10)
        // Rounds to the nearest unit. Example: 30.0° / 2.1458e-5 = 1398101.33, stored as 1398101.
        byteWriter.write(intToBytes((latitude / DEGREES_PER_UNIT).roundToInt(), 3))
        byteWriter.write(intToBytes((longitude / DEGREES_PER_UNIT).roundToInt(), 3))
        // Builds a 32-bit string. It drops the top 2 of altitude's 16 bits and the top 7 of
        // timeSeconds' 24 bits, then appends the flag bit, giving 14 + 17 + 1 bits.
        byteWriter.write(
            ByteStrings.binaryToBytes(
                IntBytes.toBytes(altitude, 2).toBinaryString().substring(2)
                        + IntBytes.toBytes(timeSeconds, 3).toBinaryString().substring(7)
                        + if (flag) {
                    "1"
                } else {
                    "0"
                })
        )
        byteWriter.finish()
        return byteWriter.array()
    }

    override fun toString(): String {
        // Splits seconds of the day into clock parts. Example: 3661 gives 1 h 1 min 1 s.
        val hour = timeSeconds / 3600
        val minute = timeSeconds % 3600 / 60
        val second = timeSeconds % 60
        var ret = "目标位置报告1:"
        ret += "纬度=" + latitude + "°, "
        ret += "经度=" + longitude + "°, "
        ret += "高度=" + altitude + "米, "
        ret += ("当日秒数=" + timeSeconds + "秒(" + hour + "时" + minute + "分" + second + "秒)")
        return ret
    }
}
