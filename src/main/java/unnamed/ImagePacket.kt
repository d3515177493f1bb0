/*
 * Encodes and decodes the D3 image packet, where only packet index 0 carries total, location and
 * receiver phone between the index byte and the picture data. toByteArray and decode both branch
 * on index == 0, so the two layouts must stay in step, and toString follows the same split. The
 * location slot is either a single 0x00 byte meaning none, or the bytes of a GeoLocation2, of
 * which decode reads 8.
 */
package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime

/**
 * 大众消费系统图片分包消息(D3)
 *
 * @param timestamp 发送时间戳(单位为s)
 * @param total 分包总数(只有第一包才有)
 * @param index 分包序号(从0开始)
 * @param location 图片对应的经纬度(只有第一包才有)
 * @param receiver 接收端手机(只有第一包才有)
 * @param picData 图片数据
 */
data class ImagePacket(
    var timestamp: Int = 0,
    var total: Int? = null,
    var index: Int = 0,
    var location: GeoLocation2? = null,
    var receiver: String = "",
    var picData: ByteArray = ByteArray(0)
): Message {
    override fun toHexString(): String {
        return toByteArray().toHex()
    }

    override fun parse(str: String): Boolean {
        return runCatching {
            decode(str.hexToBytes())
        }.getOrDefault(false)
    }

    override fun toByteArray(): ByteArray {
        var bytes: ByteArray = byteArrayOf()

        // 报文标识符
        bytes += 0xD3.toByte()

        // 发送时间戳s
        bytes += timestamp.toBytes(4)

        // 分包序号
        bytes += index.toBytes(1)

        // 以下每字节仅索引0需要
        if (index == 0) {

            // 分包总数
            bytes += total!!.toBytes(1)

            // 位置(经纬度)
            location?.let {
                bytes += it.toByteArray()
            } ?: run {
                bytes += 0x00.toByte()
            }
            // 接收端手机
            bytes += receiver.toLong().toMinimalBytes(5)
        }

        // 图片数据
        bytes += picData

        return bytes
    }

    /**
     * 将字节数组解码为图片消息
     * @param data 待解码的字节数组
     */
    fun decode(data: ByteArray): Boolean {
        if(data.isEmpty()) return false
        val reader = ByteReader.wrap(data)

        // (1) 标识符
        if(reader.readByte() == 0xD3.toByte()) {
            // (2) 发送时间戳s
            if(reader.remaining() < 6) return false
            // Six bytes are required here: the 4-byte timestamp, the index byte and at least one
            // more.
            timestamp = reader.readBytes(4).toInt()
            // (3) 分包序号
            index = reader.readByte().toUnsignedInt()
            if(index == 0) {
                // (4) 分包总数
                if(reader.remaining() < 7) return false
                // Seven bytes cover total 1, the location flag 1 and receiver 5.
                total = reader.readByte().toUnsignedInt()
                // (5) 位置(经纬度)
                if(reader.readByte() == 0x00.toByte()) {
                    location = null
                } else {
                    // A nonzero first byte belongs to the location itself, so the reader steps
                    // back one to include it in the 8 location bytes. The 13 is those 8 plus the 5
                    // receiver bytes.
                    reader.position -= 1
                    if(reader.remaining() < 13) return false
                    val loc = GeoLocation2()
                    loc.parseBytes(reader.readBytes(8))
                    location = loc
                }
                // (6) 接收端手机
                receiver = reader.readBytes(5).toLong().toString()
            } else {
                // Clearing the first-packet fields keeps values from an earlier decode on the same
                // object from leaking into equals, hashCode and toString.
                total = null
                location = null
                receiver = ""
            }
            // (7) 图片数据
            picData = reader.readRest()
            return true
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImagePacket

        if (timestamp != other.timestamp) return false
        if (total != other.total) return false
        if (index != other.index) return false
        if (location != other.location) return false
        if (receiver != other.receiver) return false
        if (!picData.contentEquals(other.picData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp
        // A null total hashes like 0, but equals still tells them apart.
        result = 31 * result + (total ?: 0)
        result = 31 * result + index
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + receiver.hashCode()
        result = 31 * result + picData.contentHashCode()
        return result
    }

    /**
     * 将消息转换为可读的描述文本
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("大众消费系统图片消息(D3)")
        sb.appendLine()
        sb.append("[1] 发送时间戳(timestampSecond)=北京时间 $timestamp 秒, ${timestamp.timeSecondsToSystemDateTime()};")
        sb.appendLine()
        sb.append("[2] 分包序号(index)=$index;")
        sb.appendLine()
        // Example: index 2 prints only timestamp, index and picture data, numbering the picture
        // entry [3].
        if(index == 0) {
            sb.append("[3] 分包总数(total)=$total;")
            sb.appendLine()
            sb.append("[4] 位置数据(location)=${this.location?.toString() ?: "无"};")
            sb.appendLine()
            sb.append("[5] 接收方手机(receiver)=$receiver;")
            sb.appendLine()
            sb.append("[6] 图片数据(picData)=${picData.toHex()};")
            sb.appendLine()
        } else {
            sb.append("[3] 图片数据(picData)=${picData.toHex()};")
            sb.appendLine()
        }
        return sb.toString()
    }
}
