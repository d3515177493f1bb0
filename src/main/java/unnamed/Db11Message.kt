package unnamed

/**
 * Ocean760 DB11 frame, laid out as its MessageMatchers pattern
 * ^(CC)?DB11 4[123] .. 0[123] (7 bytes) (148-byte record){1,3}: an optional 0xCC mock byte, the
 * DB11 header, buoy type, buoy number and collection mode in the order of the buoy config (C710),
 * 7 bytes nothing in the app names (kept as raw hex), then one to three 148-byte data records (the
 * 4x record, [BuoyData]).
 */
class Db11Message(
    var isMock: Boolean = false,
    var buoyType: BuoyType = BuoyType.A,
    var buoyNumber: Int = 0,
    var collectMode: CollectMode = CollectMode.DEFAULT,
    var info: String = "00000000000000",
    var records: Array<BuoyData> = emptyArray(),
) : Message {

    override fun parse(str: String): Boolean = try {
        decodeBytes(str.hexToBytes())
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    fun decodeBytes(data: ByteArray): Boolean {
        val reader = ByteReader.wrap(data)
        val mock = data.isNotEmpty() && data[0] == 0xCC.toByte()
        if (mock) reader.skip(1)
        // 2 header + 1 type + 1 number + 1 mode + 7 bytes, then at least one record.
        if (reader.remaining() < 12 + 148) return false
        if (reader.readBytes(2).toHex() != "DB11") return false
        isMock = mock
        val type = reader.readByte()
        buoyType = BuoyType.all().firstOrNull { it.value == type } ?: return false
        buoyNumber = reader.readByte().toUnsignedInt()
        val mode = reader.readByte()
        collectMode = CollectMode.all().firstOrNull { it.value == mode } ?: return false
        info = reader.readBytes(7).toHex()
        // Up to three whole records; bytes after them are ignored.
        val list = mutableListOf<BuoyData>()
        while (list.size < 3 && reader.remaining() >= 148) {
            val record = BuoyData()
            if (!record.decodeBytes(reader.readBytes(148))) return false
            list.add(record)
        }
        records = list.toTypedArray()
        return true
    }

    override fun toByteArray(): ByteArray {
        val writer = ByteReader.allocate(13 + 148 * records.size)
        if (isMock) writer.writeByte(0xCC.toByte())
        writer.writeBytes("DB11".hexToBytes())
        writer.writeByte(buoyType.value)
        writer.writeByte(buoyNumber.toByte())
        writer.writeByte(collectMode.value)
        writer.writeBytes(info.hexToBytes())
        records.forEach { writer.writeBytes(it.toByteArray()) }
        writer.flush()
        return writer.readRemaining()
    }

    override fun toString(): String {
        return buildString {
            append("Ocean760 数据(DB11)\n")
            append("[1] 是否为模拟数据(isMock)=${isMock};\n")
            append("[2] 浮标类型(buoyType)=${buoyType.describe()};\n")
            append("[3] 浮标编号(buoyNumber)=${buoyNumber};\n")
            append("[4] 采集模式(collectMode)=${collectMode.describe()};\n")
            append("[5] 未解析内容(info)=${info};\n")
            records.forEachIndexed { i, record -> append("[6.${i + 1}] ${record.toString().replace("\n", "\n   ")}\n") }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Db11Message) return false
        return isMock == other.isMock && buoyType == other.buoyType && buoyNumber == other.buoyNumber &&
            collectMode == other.collectMode && info == other.info && records.contentEquals(other.records)
    }

    override fun hashCode(): Int {
        var result = isMock.hashCode()
        result = 31 * result + buoyType.hashCode()
        result = 31 * result + buoyNumber
        result = 31 * result + collectMode.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + records.contentHashCode()
        return result
    }
}
