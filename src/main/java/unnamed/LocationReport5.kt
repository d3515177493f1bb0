/*
 * Decodes and encodes the H5C location report body: a count byte, that many 18-byte GpsRecord3
 * entries, a battery byte, a status byte holding four alarm bits, and an optional charge-state
 * byte plus a two-byte current. parseBody walks a ByteReader3 through these fields in order and
 * rejects lengths or values outside that layout. toByteArray writes the header bytes and then the
 * same fields. The charge pair is only written or printed when both values are set.
 */
package unnamed

/**
 * 太阳能船载终端位置上报(H5C)
 *
 * @param locationArray 位置点列表
 * @param battery 电量
 * @param waterAlarm 是否触发落水告警
 * @param sosAlarm 是否触发SOS告警
 * @param unloadAlarm 是否触发拆卸告警
 * @param lowPowerAlarm 是否触发低电告警
 * @param chargeState 是否正在充电
 * @param chargeCurrent 充电电流: `0-1000mA`
 */
data class LocationReport5(
    var locationArray: Array<GpsRecord3> = emptyArray(),
    var battery: Int = 0,
    var waterAlarm: Boolean = false,
    var sosAlarm: Boolean = false,
    var unloadAlarm: Boolean = false,
    var lowPowerAlarm: Boolean = false,
    var chargeState: Boolean? = null,
    var chargeCurrent: Int? = null
) : BaseMessage(cmd = 0x5C.toByte()) {

    override fun parseBody(data: ByteArray): Boolean {
        // The body is 18n+3 bytes without the charge pair and 18n+6 with it, so any other
        // remainder is rejected. For example, 2 records give 39 or 42 bytes.
        if (data.size % 18 !in listOf(3, 6)) return false
        val reader = ByteReader3.wrap(data)
        val size = reader.readByte().toUnsignedInt()
        // Checks that the count byte matches the real length, not just the remainder.
        if (data.size !in listOf(size * 18 + 3, size * 18 + 6))
            return false
        this.locationArray = (0 until size).map {
            // A failed record decode returns false from parseBody itself, before locationArray is
            // assigned.
            GpsRecord3().also { if (!it.decodeBytes(reader.readBytes(18))) return false }
        }.toTypedArray()
        this.battery = reader.readByte().toUnsignedInt()
        // Reversed so index 0 is the lowest bit. For example, status 0x05 sets waterAlarm and
        // unloadAlarm.
        val statusBits = ByteUtils3.toBinaryString(reader.readByte()).reversed()
        this.waterAlarm = statusBits[0] == '1'
        this.sosAlarm = statusBits[1] == '1'
        this.unloadAlarm = statusBits[2] == '1'
        this.lowPowerAlarm = statusBits[3] == '1'
        // Three bytes remain only in the 18n+6 form. Failures below leave locations, battery and
        // alarms already overwritten.
        if (reader.remaining() == 3) {
            val chargeStateInt = reader.readByte()
            if (chargeStateInt.toInt() !in listOf(0, 1)) return false
            this.chargeState = chargeStateInt == 1.toByte()
            val chargeCurrent = reader.readBytes(2).toInt()
            if (chargeCurrent !in 0..1000) return false
            this.chargeCurrent = chargeCurrent
        }
        return true
    }

    // chargeState and chargeCurrent take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocationReport5
        if (!locationArray.contentEquals(other.locationArray)) return false
        if (battery != other.battery) return false
        if (waterAlarm != other.waterAlarm) return false
        if (sosAlarm != other.sosAlarm) return false
        if (unloadAlarm != other.unloadAlarm) return false
        if (lowPowerAlarm != other.lowPowerAlarm) return false
        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal reports hash alike.
     */
    override fun hashCode(): Int {
        var result = locationArray.contentHashCode()
        result = 31 * result + battery
        result = 31 * result + waterAlarm.hashCode()
        result = 31 * result + sosAlarm.hashCode()
        result = 31 * result + unloadAlarm.hashCode()
        result = 31 * result + lowPowerAlarm.hashCode()
        return result
    }

    override fun toByteArray(): ByteArray {
        // Both constants are 3 above parseBody's body lengths, so headerBytes() written first must
        // fit in those 3 bytes.
        val dataSize = locationArray.size * 18 + (if (chargeState != null && chargeCurrent != null) 9 else 6)
        val writer = ByteReader3.allocate(dataSize)
        writer.writeBytes(headerBytes())
        writer.writeBytes(locationArray.size.toBytes(1))
        for (it in locationArray) writer.writeBytes(it.toByteArray())
        writer.writeByte(battery.toByte())
        writer.writeBytes(
            "0".repeat(8).toMutableList().apply {
                if (waterAlarm) set(0, '1')
                if (sosAlarm) set(1, '1')
                if (unloadAlarm) set(2, '1')
                if (lowPowerAlarm) set(3, '1')
            }.reversed().joinToString("").let { ByteStrings.binaryToBytes(it) }
        )
        // If only one of the pair is set, neither is written, which keeps the length at 18n+6 as
        // allocated.
        if (chargeState != null && chargeCurrent != null) {
            writer.writeByte((if (chargeState!!) 1 else 0).toByte())
            writer.writeBytes(chargeCurrent!!.toBytes(2))
        }
        writer.finish()
        return writer.toByteArray()
    }

    override fun toString(): String {
        return buildString {
            append("太阳能船载终端位置上报(H5C)").appendLine()
            append(describe())
            append("[3] 位置点列表(locationArray)=").appendLine()
            // The entries are numbered from 1, as 3.1, 3.2 and so on.
            locationArray.forEachIndexed { i, it -> append("[3.${i.inc()}] $it").appendLine() }
            append("[4] 电量(battery)=$battery%;").appendLine()
            append("[5] 是否触发落水告警(waterAlarm)=${if (waterAlarm) "是" else "否"};").appendLine()
            append("[6] 是否触发SOS告警(sosAlarm)=${if (sosAlarm) "是" else "否"};").appendLine()
            append("[7] 是否触发拆卸告警(unloadAlarm)=${if (unloadAlarm) "是" else "否"};").appendLine()
            append("[8] 是否触发低电告警(lowPowerAlarm)=${if (lowPowerAlarm) "是" else "否"};").appendLine()
            if (chargeState != null && chargeCurrent != null) {
                append("[9] 充放电状态(chargeState)=${if (chargeState!!) "充电" else "放电"};").appendLine()
                append("[10] 充放电电流(chargeCurrent)=${chargeCurrent}mA;").appendLine()
            }
        }
    }
}
