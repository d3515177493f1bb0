/*
 * Holds one GPS fix and converts it to and from a packed bit layout. toBitString encodes each
 * field and concatenates them into 155 bits, which toByteArray and toHexString then emit. decode
 * reads the seven fields back from fixed bit offsets that start at bit 5, and parse passes it the
 * bytes of a hex string. describe and toString only format the current values.
 */
package unnamed

/**
 * GPS信息
 */
data class GpsPosition (var longitude: Double = 0.0, var latitude: Double = 0.0, var height: Double = 0.0, var speed: Float = 0f, var heading: Float = 0f, var roll: Float = 0f, var pitch: Float = 0f):
    Message{

    /**
     * 转为字节组
     */
    override fun toByteArray(): ByteArray {
        return toBitString().binaryToBytes()
    }

    /**
     * 转为16进制字符串
     */
    override fun toHexString(): String {
        return toByteArray().toHexString(false)
    }

    /**
     * 解析字节组
     */
    fun decode(data: ByteArray): Boolean {
        // The last field ends at bit 148 + 12 = 160, so 20 bytes is the smallest input that covers
        // every offset read below.
        if (data.size < 20) return false
        // Each field starts where the previous one ends: 5 + 39 = 44, then 44 + 38 = 82,
        // continuing up to pitch at 148.
        longitude = data.extractBits(5, 39).decodeLongitude()
        latitude = data.extractBits(44, 38).decodeLatitude()
        height = data.extractBits(82, 29).decodeHeight()
        speed = data.extractBits(111, 13).decodeSpeed()
        heading = data.extractBits(124, 12).decodeHeading()
        roll = data.extractBits(136, 12).decodeRoll()
        pitch = data.extractBits(148, 12).decodePitch()
        return true
    }

    /**
     * 转为二进制字符串
     */
    fun toBitString(): String {
        // substring drops leading characters so that each field keeps the width given in its
        // trailing comment.
        val longitude = encodeLongitude(longitude).toBinaryString().substring(1)//数据长度39
        val latitude = encodeLatitude(latitude).toBinaryString().substring(2)//数据长度38
        val height = encodeHeight(height).toBinaryString().substring(3)//数据长度29
        val speed = encodeSpeed(speed).toBinaryString().substring(3)//数据长度13
        val heading = encodeHeading(heading).toBinaryString().substring(4)//数据长度12
        val roll = encodeRoll(roll).toBinaryString().substring(4)//数据长度12
        val pitch = encodePitch(pitch).toBinaryString().substring(4)//数据长度12
        return longitude + latitude + height + speed + heading + roll + pitch//总共数据长度155
    }

    fun describe(tag:String): String {
        var str = ""
        str += "[$tag.1] 经度(longitude)=${longitude}°;" + "\n"
        str += "[$tag.2] 纬度(latitude)=${latitude}°;" + "\n"
        str += "[$tag.3] 高程(height)=${height}m;" + "\n"
        str += "[$tag.4] 速度(speed)=${speed}m/s;" + "\n"
        str += "[$tag.5] 航向角(heading)=${heading}°;" + "\n"
        str += "[$tag.6] 横滚角(roll)=${roll}°;" + "\n"
        str += "[$tag.7] 俯仰角(pitch)=${pitch}°;" + "\n"
        return str
    }

    override fun parse(str: String): Boolean {
        // Any exception raised while converting the hex or extracting bits is caught and returned
        // as false.
        return runCatching { this.decode(str.hexToBytes()) }.getOrDefault(false)
    }

    override fun toString() : String{
        var str = ""
        str += "经度:${longitude}°,"
        str += "纬度:${latitude}°,"
        str += "高程:${height}m,"
        str += "速度:${speed}m/s,"
        str += "航向角:${heading}°,"
        str += "横滚角:${roll}°,"
        str += "俯仰角:${pitch}°;"
        return str
    }

}
