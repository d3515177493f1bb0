/*
 * Binary A7 location report. parseBody reads a fixed 22-byte body (4-byte timestamp, 3-byte
 * sender, 14-byte fix, 1-byte battery), then reads optional bytes one by one only while the body
 * is long enough. toByteArray writes the same order back and emits an optional byte only when it
 * or a later field is set. Gaps are filled with 0xFF, so later bytes keep their offsets. The
 * timestamp is seconds on the wire and milliseconds in memory. equals and hashCode compare
 * customParams by content.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

class LocationPacket3(
    var timestamp: Long = 0L,           // 时间戳（4字节）
    var senderId: Long = 0L,            // 发送者ID（3字节）
    var locationData: GpsFix = GpsFix(),// 位置数据（14字节）
    var battery: Int = 0,               // 电量（1字节）
    var charging: Boolean? = null,      // 充电状态（1字节）
    var gsmSignal: Int? = null,          // GSM信号强度（1字节）
    var gpsSignal: Int? = null,          // GPS信号强度（1字节）
    var customParams: Array<String> = emptyArray() // 其他基站定位参数 以 EF00 开头 EF01 结尾
)  : BaseMessage(cmd = 0xA7.toByte()) {  // 添加类型标识

    override fun parseBody(data: ByteArray): Boolean {
        val reader = ByteReader3.wrap(data)
        // Seconds times 1000 gives milliseconds; e.g. a value of 1 becomes 1000.
        timestamp = ByteUtils4.bytesToLong(reader.readBytes(4)) * 1000
        senderId = ByteUtils4.bytesToLong(reader.readBytes(3))
        locationData.parseBytes(reader.readBytes(14))
        battery = ByteUtils3.toUnsignedInt(reader.readByte())
        // 充电状态
        if (data.size > 22) {
            // This byte sits at index 22, right after battery. If the body is only 22 bytes,
            // charging keeps its previous value.
            val v = ByteUtils3.toUnsignedInt(reader.readByte())
            // Only 0, 1 and 2 map to a value (0 and 2 both mean false). Any other byte, including
            // the 0xFF written for null, reads as null.
            charging = when {
                v == 0 || v == 2 -> false
                v == 1 -> true
                else -> null
            }
        }
        if (data.size > 23) {
            val v = ByteUtils3.toUnsignedInt(reader.readByte())
            // Values 0 to 100 are kept. Anything above, including the 0xFF written for null,
            // becomes null.
            gsmSignal = if (v > 100) {
                // 无效
                null
            } else {
                v
            }
        }
        if (data.size > 24) {
            val v = ByteUtils3.toUnsignedInt(reader.readByte())
            gpsSignal = if (v > 100) {
                // 无效
                null
            } else {
                v
            }
        }
        // 自定义参数
        if (data.size > 28) {
            // 自定义参数以 EF00 开头 EF01 结尾
            val head = reader.readBytes(2)
            // A head other than EF00 leaves customParams untouched, and parsing still succeeds.
            if (head.toHex().equals("EF00", true)) {
                val body = reader.readRemaining()
                if (body.size >= 2) {
                    val tail = body.copyOfRange(body.size - 2, body.size)
                    // The text between the markers is GBK-decoded and split on commas; e.g. "a,b"
                    // gives ["a","b"].
                    if (tail.toHex().equals("EF01", true)) {
                        val content = body.copyOfRange(0, body.size - 2)
                        customParams = GbkCodec.decodeGbk(content).split(",").toTypedArray()
                    } else {
                        // A missing EF01 tail fails the parse, though all earlier fields are
                        // already set.
                        return false
                    }
                } else {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Array fields compare by identity under ==, so customParams uses contentEquals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocationPacket3
        if (timestamp != other.timestamp) return false
        if (senderId != other.senderId) return false
        if (locationData != other.locationData) return false
        if (battery != other.battery) return false
        if (charging != other.charging) return false
        if (gsmSignal != other.gsmSignal) return false
        if (gpsSignal != other.gpsSignal) return false
        if (!customParams.contentEquals(other.customParams)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + locationData.hashCode()
        result = 31 * result + battery
        // Nullable fields hash as 0 when null, matching equals, which treats two nulls as equal.
        result = 31 * result + (charging?.hashCode() ?: 0)
        result = 31 * result + (gsmSignal ?: 0)
        result = 31 * result + (gpsSignal ?: 0)
        result = 31 * result + customParams.contentHashCode()
        return result
    }

    public override fun toByteArray(): ByteArray {
        // Appends the body after toByteArray2's output. The timestamp is divided back to seconds
        // and written as 4 bytes.
        var result = toByteArray2()
            .plus(VarLengthBytes.toMinimalBytes(timestamp / 1000, 4))     // 时间戳（4字节）
            .plus(VarLengthBytes.toMinimalBytes(senderId, 3))             // 发送者ID（3字节）
            .plus(locationData.toByteArray())                           // 位置数据（14字节）
            .plus(battery.toByte())                                     // 电量（1字节）
        // 充电状态
        if (charging != null || gsmSignal != null || gpsSignal != null || customParams.isNotEmpty()) {
            // true is written as 1, false as 2 and null as 0xFF. parseBody reads 2 as false and
            // 0xFF as null, so the value survives a round trip.
            result = result.plus((charging?.let { if (it) 1.toByte() else 2.toByte() } ?: (-1).toByte())) // 充电状态（1字节）
        }
        // GSM信号强度
        if (gsmSignal != null || gpsSignal != null || customParams.isNotEmpty()) {
            // Null is written as 0xFF, which parseBody reads back as null because 255 is above
            // 100.
            result = result.plus((gsmSignal?.toByte() ?: (-1).toByte())) // GSM信号强度（1字节）
        }
        // GPS信号强度
        if (gpsSignal != null || customParams.isNotEmpty()) {
            result = result.plus((gpsSignal?.toByte() ?: (-1).toByte())) // GPS信号强度（1字节）
        }
        // 自定义参数
        if (customParams.isNotEmpty()) {
            // Custom params are wrapped in EF00 ... EF01 around GBK text; e.g. ["a","b"] becomes
            // EF00, "a,b", EF01.
            result = result.plus(ByteStrings.hexToBytes("EF00"))      // 自定义参数开始标志
                .plus(GbkCodec.encodeGbk(customParams.joinToString(","))) // 自定义参数内容
                .plus(ByteStrings.hexToBytes("EF01"))      // 自定义参数结束标志
        }
        return result
    }

    override fun toString(): String {
        return buildString {
            "EIM 位置上报(A7)".let { append(it); appendLine() }
            // The base class's describe() output comes before the field lines, which are numbered
            // from [3].
            describe().let { append(it) }
            "[3] 时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};".let { append(it); appendLine() }
            "[4] 发送者ID(senderId)=$senderId;".let { append(it); appendLine() }
            "[5] 位置数据(locationData)=$locationData;".let { append(it); appendLine() }
            "[6] 电量(battery)=$battery%;".let { append(it); appendLine() }
            "[7] 充电状态(charging)=${charging.let { if (it == null) "无效" else if (it) "充电中" else "未充电" }};".let { append(it); appendLine() }
            "[8] GSM信号(gsmSignal)=${gsmSignal?.toString() ?: "无效"};".let { append(it); appendLine() }
            "[9] GPS信号(gpsSignal)=${gpsSignal?.toString() ?: "无效"};".let { append(it); appendLine() }
            // The [10] line appears only when custom params are present.
            if (customParams.isNotEmpty())
                "[10] 自定义参数内容(customParams)=${customParams.joinToString(",")};".let { append(it); appendLine() }
        }
    }
}
