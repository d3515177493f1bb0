/*
 * Decodes and encodes a location report whose body holds a reporting interval, one shared date, a
 * run of 17-byte GPS records and a battery byte. setDataBytes checks the length and the XOR check
 * before passing the bytes to the base class. parseBody stamps each record's time of day onto the
 * shared date. toByteArray writes the same layout after the base header bytes and XOR-encodes the
 * result.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atDate
import kotlinx.datetime.number

/**
 * 定位数据上报
 */
class LocationReportPacket(
    // 上报间隔，单位：秒
    var interval: Int = 0,
    // 位置点列表，每个位置点 17 字节
    var locationArray: Array<GpsRecord> = arrayOf(),
    // 电量(%)
    var battery: Int = 0
) : BaseMessage(
    cmd = 0x5b.toByte()
) {

    override fun setDataBytes(data: ByteArray): Boolean {
        // The length must leave remainder 10 when divided by 17, e.g. 44 bytes for two records (34
        // + 10). Any other length is rejected before the XOR check.
        if (data.size % 17 != 10) return false
        if (!ByteEncoder.isValid(data, CipherType.XOR)) return false
        return super.setDataBytes(data)
    }

    override fun parseBody(data: ByteArray): Boolean {
        val reader = ByteReader.wrap(data)
        interval = reader.readBytes(2).toInt()
        val dateByte = reader.readBytes(3)
        // Each date byte is read as two decimal digits through its hex text, so bytes 0x24, 0x07
        // and 0x05 give 2024-07-05.
        val dateValueFactory = LocalDate(
            year = 2000 + dateByte[0].toHexString().toInt(),
            month = dateByte[1].toHexString().toInt(),
            day = dateByte[2].toHexString().toInt()
        )
        // The record count is the body size divided by 17. The six fixed bytes are fewer than 17,
        // so a 40-byte body gives 2 records. Any record that fails to parse makes the whole parse
        // return false.
        locationArray = Array(data.size / 17) {
            GpsRecord().run {
                if (!parseBytes(reader.readBytes(17))) return false
                // Keeps the record's time of day but replaces its date with the packet date.
                timestamp = timestamp.timestampToSystemDateTime().time.atDate(dateValueFactory).toSystemTimestamp()
                this
            }
        }
        battery = reader.readByte().toUnsignedInt()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationReportPacket

        if (interval != other.interval) return false
        if (!locationArray.contentEquals(other.locationArray)) return false
        if (battery != other.battery) return false

        return true
    }

    override fun hashCode(): Int {
        var result = interval
        result = 31 * result + locationArray.contentHashCode()
        result = 31 * result + battery
        return result
    }

    override fun toByteArray(): ByteArray {
        val writer = ByteReader.allocate(9 + 17 * locationArray.size)
        writer.writeBytes(toByteArray2())
        writer.writeBytes(interval.toBytes(2))
        // There must be at least one record, because the packet date comes from the first record.
        // It is written as decimal digits that are then hex-decoded, so 2024-07-05 becomes
        // "240705" and bytes 0x24 0x07 0x05.
        val time = locationArray[0].timestamp.timestampToSystemDateTime()
        writer.writeBytes(("${(time.year - 2000).toString().padStart(2, '0')}" +
                "${time.month.number.toString().padStart(2, '0')}" +
                "${time.day.toString().padStart(2, '0')}").hexToByteArray())
        locationArray.forEach {
            writer.writeBytes(it.toByteArray())
        }
        writer.writeByte(battery.toByte())
        writer.finish()
        // XOR encoding matches the check setDataBytes applies before decoding.
        return ByteEncoder.encode(writer.toByteArray(), CipherType.XOR)
    }

    override fun toString(): String {
        return buildString {
            appendLine("H130X设备位置上报(5B)")
            append(describe())
            appendLine("[3] 上报频度(interval)=${interval}秒;")
            appendLine("[4] 位置点列表(locationArray)=")
            locationArray.forEachIndexed { index, location ->
                appendLine("[4.${index + 1}] $location")
            }
            appendLine("[5] 电量(battery)=$battery%;")
        }
    }
}
