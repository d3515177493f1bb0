/*
 * Encodes and decodes the 0x5A location report: a two-byte interval, a three-byte packed date, a
 * run of 17-byte GpsRecord entries and a one-byte battery value. setDataBytes rejects input whose
 * length or XOR check fails before deferring to the base class, and parseBody reads the fields in
 * that order. toByteArray writes the same layout after headerBytes and XOR-encodes the result. The
 * packet carries one date for all records, so on parse each record keeps only its own time of day,
 * and on encode the first record's date is written.
 */
package unnamed

import com.renvorix.datelib.copy
import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.number

/**
 * H4 设备位置上报(0x5A)
 */
class LocationReport4(
    var interval: Int = 0,
    var locationArray: Array<GpsRecord> = arrayOf(),
    /* 单位为百分比 */
    var battery: Int = 0,
) : BaseMessage(cmd = 0x5A.toByte()) {

    override fun setDataBytes(bytes: ByteArray): Boolean {
        // 长度须为 17 的整数倍再加 10
        if (bytes.size % 17 != 10) {
            return false
        }
        if (!ByteEncoder.verify(bytes, CipherType.XOR)) {
            return false
        }
        return super.setDataBytes(bytes)
    }

    override fun parseBody(bytes: ByteArray): Boolean {
        val reader = ByteReader3.of(bytes)
        val interval = ByteUtils4.bytesToInt(reader.readBytes(2))
        this.interval = interval

        //解析时间
        val date = reader.readBytes(3)
        // Date bytes hold packed decimal digits: a byte 0x12 prints as hex "12", which parses as
        // decimal 12, so month 0x12 gives 12. The year byte is offset by 2000.
        val year = ByteUtils3.toHexString(date[0]).toInt() + 2000
        val month = ByteUtils3.toHexString(date[1]).toInt()
        val day = ByteUtils3.toHexString(date[2]).toInt()

        //解析位置点
        val calArray = (0 until bytes.size / 17).map {
            val gpsRecord = GpsRecord()
            val locationByteArray = reader.readBytes(17)
            // A failing record aborts the whole parse with false, leaving interval already updated
            // but locationArray and battery unchanged.
            if (!gpsRecord.parseBytes(locationByteArray)) return false
            // 位置点的日期统一取报文中一起上报的日期
            val timestamp = gpsRecord.timestamp
            val cal = timestampToSystemDateTime(timestamp)
            // Keeps the record's time of day but replaces its year, month and day with the packet
            // date, so every record lands on that same day.
            val calMaxDay = cal.copy(year = year, month = month, day = day)
            gpsRecord.timestamp = toSystemTimestamp(calMaxDay)
            gpsRecord
        }
        locationArray = calArray.toTypedArray()
        battery = reader.readByte().toUnsignedInt()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || javaClass != other.javaClass) return false
        return other.let {
            it as LocationReport4
            // Arrays compare by identity by default, so contentEquals is needed for two reports
            // with equal records to be equal; hashCode uses contentHashCode to stay consistent.
            interval == it.interval && locationArray.contentEquals(it.locationArray) && battery == it.battery
        }
    }

    override fun hashCode() = (31 * interval + locationArray.contentHashCode()) * 31 + battery

    override fun toByteArray(): ByteArray {

        val writer = ByteReader3.allocate(locationArray.size * 17 + 9)

        //基础头
        writer.write(headerBytes())
        //interval
        writer.write(IntBytes.toBytes(interval, 2))
        //date
        if (locationArray.isEmpty()) {
            // With no records there is no timestamp to take a date from, so three zero bytes are
            // written instead.
            writer.write(ByteArray(3))
        } else {
            // The date comes from the first record only; a later record on another day takes this
            // date when the bytes are parsed again.
            val cal = timestampToSystemDateTime(locationArray[0].timestamp)
            val year = (cal.year - 2000).toString().padStart(2, '0')
            val month = cal.month.number.toString().padStart(2, '0')
            val day = cal.dayOfMonth.toString().padStart(2, '0')
            // The digits are joined into a six-character decimal string and read as hex, the
            // inverse of the parse step: day 31 becomes byte 0x31.
            val yearCode = ByteStrings.hexToBytes(year + month + day)
            writer.write(yearCode)
        }

        for (gpsRecord in locationArray) {
            writer.write(gpsRecord.toByteArray())
        }
        //电量
        writer.writeByte(battery.toByte())

        writer.finish()
        // The finished buffer, header included, is passed through the XOR encoder before being
        // returned.
        return ByteEncoder.encode(writer.toByteArray(), CipherType.XOR)
    }

    override fun toString() = StringBuilder().apply {
        append("H4设备位置上报(5A)").append('\n')
        append(describe())
        append("[3] 上报频度(interval)=${interval}秒;").append('\n')
        append("[4] 位置点列表(locationArray)=").append('\n')
        locationArray.forEachIndexed { index, loc -> append("[4.${index + 1}] $loc").append('\n') }
        append("[5] 电量(battery)=${battery}%;").append('\n')
    }.toString()
}
