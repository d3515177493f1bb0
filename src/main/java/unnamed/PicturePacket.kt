/*
 * Encodes and decodes a picture packet frame: a 0xf1 head byte, a 4-byte timestamp in seconds, a
 * one-byte packet index, then the picture bytes up to the end. parse runs its input through
 * fromHex and parseBytes and turns any exception into false. parseBytes fills the mutable fields
 * in place. toByteArray builds the same layout, and toBase64String hands those bytes to
 * toHexString.
 */
package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime

class PicturePacket(

    /** 发送时间戳（北京时间秒）*/
    var timestampSecond: Int = 0,

    /** 当前包序号 */
    var index: Int = 1,

    /** 图片数据 */
    var picData: ByteArray = byteArrayOf()
) : Message {
    override fun toBase64String(): String {
        return toByteArray().toHexString(false)
    }

    override fun parse(str: String): Boolean {
        return runCatching { parseBytes(str.fromHex()) }.getOrDefault(false)
    }

    fun parseBytes(bytes: ByteArray): Boolean {
        if (bytes.isEmpty()) {
            return false
        }
        val br = ByteReader.wrap(bytes)

        // 检查头部
        val head = br.readByte()
        if (head != 0xf1.toByte()) {
            return false
        }

        // 检查长度
        if (br.remaining() < 6) {
            // The 6 bytes after the head are 4 for the timestamp, 1 for the index and at least one
            // picture byte, so a frame has at least 7 bytes.
            return false
        }

        // 读取时间戳
        timestampSecond = br.readBytes(Int.SIZE_BYTES).toInt()

        // 读取索引
        index = br.readByte().toUByte().toInt()

        // 读取数据
        picData = br.readRemaining()
        // The fields are set one by one, so an earlier false return leaves them unchanged.
        return true
    }

    override fun toByteArray(): ByteArray {
        var bytes = byteArrayOf(0xf1.toByte())

        // 时间戳
        bytes += timestampSecond.toBytes(Int.SIZE_BYTES)

        // 索引
        bytes += index.toBytes(Byte.SIZE_BYTES)

        // 数据
        bytes += picData
        return bytes
    }

    /**
     * picData is compared with contentEquals because arrays otherwise compare by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as PicturePacket

        if (timestampSecond != other.timestampSecond) return false
        if (index != other.index) return false
        if (!picData.contentEquals(other.picData)) return false

        return true
    }

    /**
     * The hash uses contentHashCode so that packets equal by content hash alike.
     */
    override fun hashCode(): Int {
        var result = timestampSecond
        result = 31 * result + index
        result = 31 * result + picData.contentHashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // This local counter shadows the index property, which is why the packet index is read as
        // this.index.
        var index = 0
        sb.appendLine("ZBYS系统图片非首包消息(F1)")
        sb.appendLine("[${++index}] 发送时间戳(timestampSecond)=$timestampSecond 秒, ${timestampSecond.timeSecondsToSystemDateTime()};")
        sb.appendLine("[${++index}] 当前包序号(index)=${this.index};")
        sb.appendLine("[${++index}] 语音数据(picData)=${picData.toHexString()};")
        return sb.toString()
    }
}
