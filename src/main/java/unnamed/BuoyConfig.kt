/*
 * Holds one buoy configuration record and converts it to and from a fixed 32-byte frame that
 * starts with the bytes C7 10. toByteArray and loadFromBytes share one byte layout, so a field
 * moved in one must be moved in the other; toEncodedString and parse wrap them with hex text.
 * Decoding writes into this object's fields in place, including the existing powerConfig object.
 * equals and hashCode cover the same twelve mutable fields, so changing a field after the object
 * is used as a map key changes its hash.
 */
package unnamed

//浮标配置文件(C710)
class BuoyConfig(
        //浮标类型
        buoyType: BuoyType = BuoyType.A,
        //浮标编号
        buoyNumber: Int = 0,
        //数据采集模式
        collectMode: CollectMode = CollectMode.DEFAULT,
        //单个周期时长，单位：分钟
        cycleDuration: Int = 0,
        //传感器采集时长，单位：分钟
        sensorDuration: Int = 0,
        //供电配置
        powerConfig: PowerRelayState = PowerRelayState(),
        //到时间后开始出水报警判断时长，单位：分钟
        waterAlarmDuration: Int = 0,
        //周期号
        index: Int = 0,
        //销毁时间限值，单位：秒
        destroyTimeLimit: Long = 0,
        //系统运行累计时间，单位：秒
        runTime: Long = 0,
        //设备卡号
        deviceNumber: Long = 0,
        //接收卡号
        receiveNumber: Long = 0
) : Message {
    //浮标类型(uint8)
    var buoyType = buoyType
    //浮标编号(uint8)
    var buoyNumber = buoyNumber
    //数据采集模式(uint8)
    var collectMode = collectMode
    //单个周期时长，单位：分钟(uint16)
    var cycleDuration = cycleDuration
    //传感器采集时长，单位：分钟(uint16)
    var sensorDuration = sensorDuration
    //供电配置
    var powerConfig = powerConfig
    //到时间后开始出水报警判断时长，单位：分钟(uint8)
    var waterAlarmDuration = waterAlarmDuration
    //周期号(uint16)
    var index = index
    //销毁时间限值，单位：秒(uint32)
    var destroyTimeLimit = destroyTimeLimit
    //系统运行累计时间，单位：秒(uint32)
    var runTime = runTime
    //设备卡号(uint32)
    var deviceNumber = deviceNumber
    //接收卡号(uint32)
    var receiveNumber = receiveNumber

    /**返回编码后的二进制数据(HEX)*/
    override fun toEncodedString(): String {
        // The 32-byte frame becomes 64 hex characters.
        return ByteUtils.bytesToHex(toByteArray())
    }

    /**使用二进制数据初始化*/
    fun loadFromBytes(data: ByteArray): Boolean {
        // Frames shorter than 32 bytes are rejected before any field is touched; bytes past offset
        // 31 are never read.
        if (data.size < 32)
            return false
        val reader = ByteStream.wrap(data)
        reader.readBytes(2).also {
            if (ByteUtils.bytesToHex(it) != "C710")
                return false
        }
        // Bytes 2 and 3 are written as zeros by toByteArray and are not checked here; the type
        // byte sits at offset 4.
        reader.seek(4)
        val type = reader.readByte()
        // Codes are matched against the low byte of each enum value, and an unknown code fails the
        // whole load; a false return from here on leaves the fields assigned before it already
        // overwritten.
        buoyType = BuoyType.all().firstOrNull { it.value.toByte() == type } ?: return false
        // Read as unsigned, so the byte 0xFF gives 255, not -1; the same holds for
        // waterAlarmDuration.
        buoyNumber = reader.readByte().toUnsignedInt()
        val mode = reader.readByte()
        collectMode = CollectMode.all().firstOrNull { it.value.toByte() == mode } ?: return false
        cycleDuration = ByteUtils.bytesToInt(reader.readBytes(2))
        sensorDuration = ByteUtils.bytesToInt(reader.readBytes(2))
        // Decodes into the current powerConfig object from offsets 11-12; a rejection there fails
        // the load.
        if (!powerConfig.decode(reader.readBytes(2)))
            return false
        waterAlarmDuration = reader.readByte().toUnsignedInt()
        //设备卡号前两个字节
        val deviceNumberHead = reader.readBytes(2)
        // The device number head has just been read from offsets 14-15; the index follows at
        // 16-17, then the destroy limit at 18-21, the run time at 22-25 and the receive number at
        // 26-29.
        index = ByteUtils.bytesToInt(reader.readBytes(2))
        destroyTimeLimit = ByteUtils.bytesToLong(reader.readBytes(4))
        runTime = ByteUtils.bytesToLong(reader.readBytes(4))
        receiveNumber = ByteUtils.bytesToLong(reader.readBytes(4))
        // The head from offsets 14-15 and the tail from 30-31 are joined in wire order, so
        // bytesToLong sees the four bytes in the order the encoder split them; for example, device
        // bytes 00 12 34 56 travel as 00 12 near the front and 34 56 at the end.
        deviceNumber = ByteUtils.bytesToLong(deviceNumberHead + reader.readBytes(2))
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuoyConfig) return false
        if (buoyType != other.buoyType) return false
        if (buoyNumber != other.buoyNumber) return false
        if (collectMode != other.collectMode) return false
        if (cycleDuration != other.cycleDuration) return false
        if (sensorDuration != other.sensorDuration) return false
        if (powerConfig != other.powerConfig) return false
        if (waterAlarmDuration != other.waterAlarmDuration) return false
        if (index != other.index) return false
        if (destroyTimeLimit != other.destroyTimeLimit) return false
        if (runTime != other.runTime) return false
        if (deviceNumber != other.deviceNumber) return false
        if (receiveNumber != other.receiveNumber) return false
        return true
    }

    /**
     * Built from the same fields equals compares, so equal configs always hash alike.
     */
    override fun hashCode(): Int {
        var result = buoyType.hashCode()
        result = 31 * result + buoyNumber.hashCode()
        result = 31 * result + collectMode.hashCode()
        result = 31 * result + cycleDuration.hashCode()
        result = 31 * result + sensorDuration.hashCode()
        result = 31 * result + powerConfig.hashCode()
        result = 31 * result + waterAlarmDuration.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + destroyTimeLimit.hashCode()
        result = 31 * result + runTime.hashCode()
        result = 31 * result + deviceNumber.hashCode()
        result = 31 * result + receiveNumber.hashCode()
        return result
    }

    override fun parse(str: String): Boolean {
        // Hex text is turned into bytes and passed to loadFromBytes, so the result follows every
        // rule of that method.
        return loadFromBytes(ByteStrings.hexToBytes(str))
    }

    override fun toByteArray(): ByteArray {
        return ByteStream.allocate(32).also {
            // The marker C7 10 and two zero bytes fill offsets 0-3.
            it.writeBytes(ByteStrings.hexToBytes("C7100000"))
            it.writeByte(buoyType.value.toByte())
            // toByte keeps only the low 8 bits, so a buoyNumber of 300 is written as 44 and reads
            // back as 44.
            it.writeByte(buoyNumber.toByte())
            it.writeByte(collectMode.value.toByte())
            it.writeBytes(IntBytes.toBytes(cycleDuration, 2))
            it.writeBytes(IntBytes.toBytes(sensorDuration, 2))
            it.writeBytes(powerConfig.toByteArray())
            it.writeByte(waterAlarmDuration.toByte())
            //设备卡号分成前后两段写入
            deviceNumber.toMinimalBytes(4).also { data ->
                it.writeBytes(data.sliceArray(0..1))
                // The first two device-number bytes go before the index and the last two go after
                // the receive number, which is the split that loadFromBytes reassembles.
                it.writeBytes(IntBytes.toBytes(index, 2))
                it.writeBytes(destroyTimeLimit.toMinimalBytes(4))
                it.writeBytes(runTime.toMinimalBytes(4))
                it.writeBytes(receiveNumber.toMinimalBytes(4))
                it.writeBytes(data.sliceArray(2..3))
            }
            it.finish()
        }.toByteArray()
    }

    override fun toString(): String {
        val buoyTypeString = "[1] 浮标类型(buoyType)=${buoyType.describe()};"
        val buoyNumberString = "[2] 浮标编号(buoyNumber)=${buoyNumber};"
        val collectModeString = "[3] 采集模式(collectMode)=${collectMode.describe()};"
        val cycleDurationString = "[4] 单个周期时长(cycleDuration)=${cycleDuration} 分钟;"
        val sensorDurationString = "[5] 单周期内传感器采集时长(sensorDuration)=${sensorDuration} 分钟;"
        val powerConfigString = "[6] 供电配置(powerConfig)=${powerConfig};"
        val waterAlarmDurationString = "[7] 到时间后开始出水报警判断时长(waterAlarmDuration)=${waterAlarmDuration} 分钟;"
        val indexString = "[8] 周期号(index)=${index};"
        val destroyTimeLimitString = "[9] 销毁时间限值(destroyTimeLimit)=${destroyTimeLimit} 秒;"
        val runTimeString = "[10] 系统运行时间(runTime)=${runTime} 秒;"
        val deviceNumberString = "[11] 设备卡号(deviceNumber)=${deviceNumber};"
        val receiveNumberString = "[12] 接收卡号(receiveNumber)=${receiveNumber};"
        // Lists the fields one per line in the numbered order [1] to [12], with their units.
        return "Ocean760 配置文件内容(C710)\n" +
                "${buoyTypeString}\n$buoyNumberString\n$collectModeString\n$cycleDurationString\n" +
                "$sensorDurationString\n$powerConfigString\n$waterAlarmDurationString\n" +
                "$indexString\n$destroyTimeLimitString\n$runTimeString\n$deviceNumberString\n" +
                "$receiveNumberString\n"
    }
}
