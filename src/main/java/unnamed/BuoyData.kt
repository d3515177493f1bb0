/*
 * Converts one buoy record to and from a fixed 148-byte layout: 1 type, 1 number, 2 period, 6
 * timestamp, 10 position, 3 noise, 117 spectrum (3×39), 6 depth (3×2) and 2 temperature bytes.
 * toByteArray writes the fields in that order, padding or trimming the arrays to their fixed
 * sizes. parse turns a hex string into bytes and hands them to decodeBytes, which reads the same
 * order back into the mutable properties. equals and hashCode compare the arrays by content, so
 * two records read from identical bytes are equal.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * 类的字节数组模型：
 * 第一个字节： 浮标类型(buoyType)
 * 第二个字节： 浮标编号(buoyNumber)
 * 第三到四个字节： 周期号(index)
 * 第五到十个字节： 时间戳(timestamp)
 * 第十一到二十个字节： 位置数据(latLng)
 * 第二十一到二十三个字节： 噪声总声级(noise)
 * 第二十四到一百四十个字节： 噪声谱级(noiseSpectrum)
 * 第一百四十一到一百四十六个字节： 深度值(depth)
 * 第一百四十七到一百四十八个字节： 温度值(temperature)
 *
 * @param buoyType 浮标类型
 * @param buoyNumber 浮标编号
 * @param index 周期号
 * @param timestamp 时间戳
 * @param latLng 位置数据
 * @param noise 噪声总声级
 * @param noiseSpectrum 噪声谱级
 * @param depth 深度值
 * @param temperature 温度值
 */
class BuoyData(
    var buoyType: BuoyType = BuoyType.A,
    var buoyNumber: Int = 0,
    var index: Int = 0,
    var timestamp: Long = 0,
    var latLng: GeoCoordinate = GeoCoordinate(),
    var noise: Array<Int> = emptyArray(),
    var noiseSpectrum: Array<Array<Int>> = emptyArray(),
    var depth: Array<Float> = emptyArray(),
    var temperature: Double = 0.0,
) : Message {

    /**
     * Always returns 3 rows of 39 values: extra rows are dropped, long rows are cut to 39 and
     * short or missing rows are filled with zeros; one row of 40 values gives its first 39 values
     * plus two all-zero rows.
     */
    private fun padSpectrum(
        data: Array<Array<Int>>,
    ): Array<Array<Int>> {
        val targetLayers = 3
        val targetInnerSize = 39
        val padding = 0

        val newData = mutableListOf<Array<Int>>()

        for (i in 0 until targetLayers) {
            if (data.size > i) {
                // 该行存在，检查长度并补零
                val currentRow = data[i].take(targetInnerSize).toMutableList()
                while (currentRow.size < targetInnerSize) {
                    currentRow.add(padding)
                }
                newData.add(currentRow.toTypedArray())
            } else {
                // 该行整行缺失，补充全零数组
                val paddedRow = IntArray(targetInnerSize) { padding }.toTypedArray()
                newData.add(paddedRow)
            }
        }

        return newData.toTypedArray()
    }

    /** Exactly [size] values: short arrays get zeros at the end, values past [size] are dropped. */
    private fun Array<Int>.padInts(size: Int): List<Int> = List(size) { getOrElse(it) { 0 } }

    /**
     * Same rule as padInts, filling with 0f.
     */
    private fun Array<Float>.padFloats(size: Int): List<Float> = List(size) { getOrElse(it) { 0f } }

    override fun parse(str: String): Boolean {
        // Returns decodeBytes' result, so a false means the hex decoded but the record did not.
        return decodeBytes(
            ByteStrings.hexToBytes(hex = str)
        )
    }

    override fun toByteArray(): ByteArray {
        // 148 is the sum of all field widths in the layout.
        val bytes = ByteReader3.allocate(148)
        // 第一个字节是浮标类型
        bytes.writeByte(buoyType.value)
        // 第二个字节是浮标编号
        bytes.writeByte(buoyNumber.toByte())
        // 第三个和第四个字节是周期号
        bytes.writeBytes(IntBytes.toBytes(index, 2))
        // 第五、六、七、八、九、十个字节(六个字节)是时间戳
        bytes.writeBytes(TimestampCodec.encodeTimestamp(timestamp))
        // 第十一~二十个字节是位置数据
        bytes.writeBytes(latLng.toByteArray())
        // 第二十一~二十三个字节是噪声总声级，是整数，补足为3个
        noise.padInts(3).forEach {
            // toByte keeps only the low 8 bits, so 300 is written as 44 and decodes back as 44.
            bytes.writeByte(it.toByte())
        }
        // 第二十四~一百四十个字节是噪声谱级，noiseSpectrum是二维数组，铺平成一维，补足3行，每行补全到39长度
        padSpectrum(noiseSpectrum).forEach {
            it.forEach { d -> bytes.writeByte(d.toByte()) }
        }
        // 第一百四十一~一百四十六个字节是深度值，每个深度值占两个字节
        depth.padFloats(3).forEach {
            // Each depth is turned into an int by TimestampCodec.encodeFloat and stored in two
            // bytes, matching decodeFloat in decodeBytes.
            bytes.writeBytes(IntBytes.toBytes(TimestampCodec.encodeFloat(it), 2))
        }
        // 第一百四十七~一百四十八个字节是温度值，乘以10后占两个字节
        bytes.writeBytes(IntBytes.toBytes((temperature * 10).toInt(), 2))
        bytes.flush()
        return bytes.toByteArray()
    }

    fun decodeBytes(
        data: ByteArray,
    ): Boolean {
        // Only the first 148 bytes are read; longer input is accepted and the rest ignored.
        if (data.size < 148) return false
        val reader = ByteReader3.wrap(data)
        val type = reader.readByte()
        // The type byte must match a BuoyType value; otherwise decoding stops with false, and
        // fields read before a later failure stay overwritten.
        BuoyType.all().firstOrNull {
            it.value == type
        }?.let {
            buoyType = it
        } ?: return false
        // Read as unsigned, so the number is in 0..255.
        buoyNumber = reader.readByte().toUnsignedInt()
        // Two bytes read as an unsigned value in 0..65535.
        index = ByteUtils4.toUnsignedShort(reader.readBytes(2))
        try {
            timestamp = TimestampCodec.decodeTimestamp(reader.readBytes(6))
        } catch (e: Exception) {
            e.printStackTrace()
            // A timestamp that TimestampCodec cannot decode is logged and reported as false, not
            // thrown.
            return false
        }
        if (!latLng.fromBytes(reader.readBytes(10))) return false
        // Arrays are always rebuilt at their full sizes, so encoding shorter arrays and decoding
        // them gives padded arrays that are not equal to the original.
        noise = Array(3) { reader.readByte().toUnsignedInt() }
        noiseSpectrum = Array(3) { Array(39) { reader.readByte().toUnsignedInt() } }
        depth = Array(3) {
            TimestampCodec.decodeFloat(
                ByteUtils4.toUnsignedShort(reader.readBytes(2))
            )
        }
        // Reverses the ×10 scaling of toByteArray: 234 gives 23.4.
        temperature = ByteUtils4.toUnsignedShort(reader.readBytes(2)) / 10.0
        return true
    }

    private fun formatBand(n: Array<Int>) = n.joinToString(",")

    /**
     * Builds a readable multi-line listing; spectrum rows are joined with "; " and values within a
     * row with ",".
     */
    override fun toString(): String {
        return buildString {
            append("Ocean760 数据存储协议\n")
            append("[1] 浮标类型(buoyType)=${buoyType.describe()};\n")
            append("[2] 浮标编号(buoyNumber)=${buoyNumber};\n")
            append("[3] 周期号(index)=${index};\n")
            append("[4] 时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};\n")
            append("[5] 位置数据(latLng)=$latLng;\n")
            append("[6] 噪声总声级(noise)=[${noise.joinToString(",")}]dB;\n")
            append("[7] 噪声谱级(noiseSpectrum)=${
                noiseSpectrum.joinToString("; ") { formatBand(it) }
            }\n")
            append("[8] 深度值(depth)=[${depth.joinToString(",")}]米;\n")
            append("[9] 温度值(temperature)=${temperature} °C;\n")
        }
    }

    override fun toHexString(): String {
        return toByteArray().toHex()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a BuoyData subtype.
        if (other == null || this::class.java != other::class.java) return false

        other as BuoyData

        if (buoyType != other.buoyType) return false
        if (buoyNumber != other.buoyNumber) return false
        if (index != other.index) return false
        if (timestamp != other.timestamp) return false
        if (latLng != other.latLng) return false
        // Arrays are compared by content because Kotlin array equality is by reference.
        if (!noise.contentEquals(other.noise)) return false
        if (!noiseSpectrum.contentDeepEquals(other.noiseSpectrum)) return false
        if (!depth.contentEquals(other.depth)) return false
        if (temperature != other.temperature) return false

        return true
    }

    /**
     * Uses the same content-based hashes as equals so equal records share a hash code.
     */
    override fun hashCode(): Int {
        var result = buoyType.hashCode()
        result = 31 * result + buoyNumber
        result = 31 * result + index
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + latLng.hashCode()
        result = 31 * result + noise.contentHashCode()
        result = 31 * result + noiseSpectrum.contentDeepHashCode()
        result = 31 * result + depth.contentHashCode()
        result = 31 * result + temperature.hashCode()
        return result
    }
}
