/*
 * Converts an FCC5 self-check frame between a fixed-layout byte array and the status, depth,
 * temperature, time, position and run-time fields below; the array is 74 bytes, or 75 when a
 * leading 0xCC marks mock data. parse turns hex text into bytes for decodeBytes, which reads
 * fields in the same order toByteArray writes them. toHexString and toString present the same
 * state. Decoding writes straight into this object's mutable fields, so one instance holds the
 * result of the last full or partial decode. equals and hashCode compare the depth array by
 * content.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * Ocean系统自检协议
 *
 * 类型：FCC5
 */
data class DeviceSelfCheckFCC5(
    /** 自检模式, true为模拟数据(帧头多一个0xCC字节), false为实际处理数据 */
    var isMock: Boolean = false,
    /** SD卡状态, true为正常, false为异常 */
    var sdCardStatus: Boolean = true,
    /** 参数配置文件状态, true为正常, false为异常 */
    var configFileStatus: Boolean = true,
    /** 配置文件数据 */
    val configFileData: BuoyConfig = BuoyConfig(),
    /** 深度值数组, 米 */
    var depth: Array<Float> = emptyArray(),
    /** 温度值, °C */
    var temperature: Double = 0.0,
    /** 校时状态, true=成功, false=失败 */
    var clockStatus: Boolean = true,
    /** 获取时间状态, true=成功, false=失败 */
    var timeStatus: Boolean = true,
    /** 时间戳, 毫秒为单位 */
    var timestamp: Long = 0,
    /** 位置数据 */
    var latLng: GeoCoordinate = GeoCoordinate(),
    /** 运行时间保存状态, true=成功, false=失败 */
    var runTimeSaveStatus: Boolean = true,
    /** 系统运行时间, 秒 */
    var runTime: Long = 0,
    /** 数据发送状态，0为成功；1为失败，默认0 */
    var dataSendStatus: Boolean = true,
    /** DSP状态 */
    var dspStatus: Boolean = true,
) : Message {
    /**
     * Hex text is converted first; nothing here catches an exception thrown during that
     * conversion, so only decodeBytes' own checks turn bad input into false.
     */
    override fun parse(str: String): Boolean = decodeBytes(hexToBytes(str))

    /**
     * Reads at fixed offsets: 4 header bytes, two status bytes, 32 config bytes, a separator,
     * three 2-byte depths, a 2-byte temperature, a separator, two status bytes, 6-byte time,
     * 10-byte position, a separator, a status byte, 4-byte run time and two status bytes, 74 in
     * all. Fields set before a failing step keep their new values when false is returned.
     */
    fun decodeBytes(data: ByteArray): Boolean {
        // 74 is the length without the mock byte; a shorter array cannot hold every field.
        if (data.size < 74) return false
        val buffer = ByteReader3.wrap(data)
        val mockFlagExists = buffer.readByte() == 0xCC.toByte()
        // With the 0xCC prefix every later offset shifts by one, so one more byte is needed.
        if (mockFlagExists && data.size < 75) return false
        isMock = mockFlagExists
        if (mockFlagExists) {
            // Absolute seek past the optional mock byte and the four header bytes that toByteArray
            // writes as FCC50000; the header contents are not compared.
            buffer.seek(5)
        } else {
            buffer.seek(4)
        }
        // Status bytes use 0x00 for normal or success; any other value reads as false.
        sdCardStatus = buffer.readByte().toInt() == 0x00
        configFileStatus = buffer.readByte().toInt() == 0x00
        if (!configFileData.loadFromBytes(buffer.readBytes(32))) return false
        // Skips the 0xFD separator that toByteArray writes between groups; its value is not
        // checked.
        buffer.seek(buffer.position() + 1)
        depth = buildList {
            repeat(3) {
                // Each depth is a 2-byte unsigned value turned into a float by
                // TimestampCodec.decodeFloat, in the order toByteArray writes them.
                add(TimestampCodec.decodeFloat(buffer.readBytes(2).readUnsignedInt()))
            }
        }.toTypedArray()
        // Temperature travels in tenths of a degree: raw 253 decodes to 25.3.
        temperature = buffer.readBytes(2).readUnsignedInt() / 10.0
        buffer.seek(buffer.position() + 1)
        clockStatus = buffer.readByte().toInt() == 0x00
        timeStatus = buffer.readByte().toInt() == 0x00
        // Timestamp decoding is the only step guarded against exceptions; a failure is printed and
        // reported as false.
        try {
            timestamp = TimestampCodec.decodeTimestamp(buffer.readBytes(6))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        if (!latLng.fromBytes(buffer.readBytes(10))) return false
        buffer.seek(buffer.position() + 1)
        runTimeSaveStatus = buffer.readByte().toInt() == 0x00
        // Run time is a 4-byte unsigned count of seconds, read into a Long so values above the Int
        // range stay positive.
        runTime = buffer.readBytes(4).readUnsignedLong()
        dataSendStatus = buffer.readByte().toInt() == 0x00
        dspStatus = buffer.readByte().toInt() == 0x00
        return true
    }

    /**
     * Writes the layout decodeBytes reads, sizing the buffer at 75 bytes when isMock adds the 0xCC
     * prefix and 74 otherwise.
     */
    override fun toByteArray(): ByteArray {
        val buffer = ByteReader3.allocate(if (isMock) 75 else 74)
        if (isMock) buffer.writeByte(0xCC.toByte())
        buffer.writeBytes(hexToBytes("FCC50000"))
        // Booleans invert into the wire form: true writes 0x00, false writes 0x01.
        buffer.writeByte(if (!sdCardStatus) 0x01 else 0x00)
        buffer.writeByte(if (!configFileStatus) 0x01 else 0x00)
        buffer.writeBytes(configFileData.toByteArray())
        buffer.writeByte(0xFD.toByte())
        // The depth array passes through padTo(3) before writing, and decodeBytes reads exactly
        // three 2-byte depth slots.
        depth.padTo(3).forEach {
            buffer.writeBytes(TimestampCodec.encodeFloat(it).toBytes(2))
        }
        // Multiplying by 10 and truncating with toInt keeps tenths: 25.37 becomes 253, which
        // decodes back as 25.3.
        buffer.writeBytes((temperature * 10).toInt().toBytes(2))
        buffer.writeByte(0xFD.toByte())
        buffer.writeByte(if (!clockStatus) 0x01 else 0x00)
        buffer.writeByte(if (!timeStatus) 0x01 else 0x00)
        buffer.writeBytes(TimestampCodec.encodeTimestamp(timestamp))
        buffer.writeBytes(latLng.toByteArray())
        buffer.writeByte(0xFD.toByte())
        buffer.writeByte(if (!runTimeSaveStatus) 0x01 else 0x00)
        buffer.writeBytes(runTime.toMinimalBytes(4))
        buffer.writeByte(if (!dataSendStatus) 0x01 else 0x00)
        buffer.writeByte(if (!dspStatus) 0x01 else 0x00)
        buffer.finish()
        return buffer.toByteArray()
    }

    override fun toHexString(): String = toByteArray().toHexString()

    override fun toString(): String {
        return buildString {
            appendLine("Ocean760 设备自检协议(FCC5)")
            appendLine("[1] 是否为模拟数据(isMock)=${isMock};")
            appendLine("[2] SD卡状态(sdCardStatus)=${if (sdCardStatus) "正常" else "异常"};")
            appendLine("[3] 配置文件状态(configFileStatus)=${if (configFileStatus) "正常" else "异常"};")
            appendLine("[4] 深度值(depth)=[${depth.joinToString(",")}]米;")
            appendLine("[5] 温度值(temperature)=$temperature °C;")
            appendLine("[6] 校时状态(clockStatus)=${if (clockStatus) "成功" else "失败"};")
            appendLine("[7] 获取时间状态(getTimeStatus)=${if (timeStatus) "成功" else "失败"};")
            appendLine("[8] 时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};")
            appendLine("[9] 位置数据(latLng)=$latLng;")
            appendLine("[10] 运行时间保存状态(runTimeSaveStatus)=${if (runTimeSaveStatus) "成功" else "失败"};")
            appendLine("[11] 系统运行时间(runTime)=$runTime 秒;")
            appendLine("[12] 数据发送状态(dataSendStatus)=${if (dataSendStatus) "成功" else "失败"};")
            appendLine("[13] DSP状态(dspStatus)=${if (dspStatus) "正常" else "异常"};")
            appendLine("[14] 配置文件内容(configFileData)=\n$configFileData")
        }
    }

    /**
     * Written by hand because a data class compares Array properties by reference; depth is
     * compared element by element here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSelfCheckFCC5) return false

        if (isMock != other.isMock) return false
        if (sdCardStatus != other.sdCardStatus) return false
        if (configFileStatus != other.configFileStatus) return false
        if (configFileData != other.configFileData) return false
        if (!depth.contentEquals(other.depth)) return false
        if (temperature != other.temperature) return false
        if (clockStatus != other.clockStatus) return false
        if (timeStatus != other.timeStatus) return false
        if (timestamp != other.timestamp) return false
        if (latLng != other.latLng) return false
        if (runTimeSaveStatus != other.runTimeSaveStatus) return false
        if (runTime != other.runTime) return false
        if (dataSendStatus != other.dataSendStatus) return false
        return dspStatus == other.dspStatus
    }

    override fun hashCode(): Int {
        var result = isMock.hashCode()
        result = 31 * result + sdCardStatus.hashCode()
        result = 31 * result + configFileStatus.hashCode()
        result = 31 * result + configFileData.hashCode()
        // contentHashCode keeps the hash consistent with the content-based depth comparison in
        // equals.
        result = 31 * result + depth.contentHashCode()
        result = 31 * result + temperature.hashCode()
        result = 31 * result + clockStatus.hashCode()
        result = 31 * result + timeStatus.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + latLng.hashCode()
        result = 31 * result + runTimeSaveStatus.hashCode()
        result = 31 * result + runTime.hashCode()
        result = 31 * result + dataSendStatus.hashCode()
        result = 31 * result + dspStatus.hashCode()
        return result
    }

}
