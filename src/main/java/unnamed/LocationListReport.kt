/*
 * Reads and writes a message with command 0xEE that carries a list of 24-byte GPS records followed
 * by one battery byte. parseBody splits the body into fixed-size records and then reads the
 * trailing byte. toByteArray writes the header, the records and the battery byte in the same
 * order. equals and hashCode compare the contents of the array, not its identity.
 */
package unnamed

/**
 * A1规范 终端上报多个位置信息
 * @param locationArray 位置列表 [Array<GpsRecord>(24)]
 * @param battery 电量 [Int8] %
 */
class LocationListReport(
        var locationArray: Array<GpsRecord3> = arrayOf(),
        var battery: Int = 0
): BaseMessage(cmd = 0xEE.toByte()) {

    // byte array 转 LocationListReport
    override fun parseBody(data: ByteArray): Boolean {
        // A valid body is N×24 record bytes plus one battery byte, so the length modulo 24 must be
        // 1; for example, 49 bytes holds 2 records.
        if (data.size % 24 != 1) return false
        val body = ByteReader.of(data)
        val list = mutableListOf<GpsRecord3>()
        // Integer division drops the extra battery byte: 49 / 24 = 2 records.
        repeat(data.size / 24) {
            val record = GpsRecord3()
            // If any one record fails to decode, the whole body is rejected.
            record.decodeBytes(body.readBytes(24)) || return false
            list.add(record)
        }
        locationArray = list.toTypedArray()
        battery = body.readByte().toUnsignedInt()
        return true
    }

    override fun toByteArray(): ByteArray {
        // 3 bytes for the header, 24 for each record and 1 for battery; for example, 2 records
        // give 3 + 48 + 1 = 52.
        val length = 3 + 24 * locationArray.size + 1
        val body = ByteReader.allocate(length)
        body.writeBytes(headerBytes())
        locationArray.forEach {
            body.writeBytes(it.toByteArray())
        }
        body.writeBytes(battery.toByteArray(1))
        body.flip()
        return body.remainingBytes()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.appendLine("A1设备上报SOS(EE)")
        builder.append(describe())
        builder.append("[3] 位置点列表(locationArray)=")
        builder.appendLine()
        locationArray.forEachIndexed { index, record ->
            builder.appendLine("[3.${index + 1}] $record")
        }
        builder.appendLine("[4] 电量(battery)=$battery%;")
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationListReport

        if (!locationArray.contentEquals(other.locationArray)) return false
        if (battery != other.battery) return false

        return true
    }

    override fun hashCode(): Int {
        var result = locationArray.contentHashCode()
        result = 31 * result + battery
        return result
    }
}
