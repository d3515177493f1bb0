/*
 * Builds and parses a task packet body (type 2, code 7) as one bit string. The fields are the task
 * number, a 34-bit time and a one-bit flag, followed by either a region or a 4-bit count with
 * 24-bit user card numbers, and then GBK content. buildBody appends these in order and pads to
 * whole bytes. parseBody reads them back at fixed offsets, picks the region class from the 4 bits
 * after the flag, and takes all remaining whole bytes as content.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

/**
 * 任务信息
 */
class TaskMessage3 (
                    var taskNumber:TaskNumber = TaskNumber(),
                    var time: Int = nowTimeSeconds(),
                    var region: Region? = null,
                    var userCards:List<Int> = listOf(),
                    var content:String = ""
): BasePacket(type = 2, code = 7) {
    override fun buildBody(): ByteArray {
        val str = StringBuilder()
        str.append(taskNumber.code)
        val timeStr = encodeTime(time).toBinaryString()
        // Keeps the 34 time bits that parseBody reads starting at bit 25.
        str.append(timeStr.substring(6))//34位
        // The flag is 1 when a region is set, and then no user cards are written; parseBody reads
        // the flag at bit 59.
        if (region is Region) {
            str.append("1")
            str.append(this.region!!.encodeBits())
        } else {
            str.append("0")
            var userCount = userCards.size
            // The count must fit in 4 bits, so 1 to 15 cards are allowed, and an empty list fails
            // here.
            require(userCount in 1 until 16){
                "userCount不在有效范围内，当前值为${userCount}，有效范围为1~15"
            }
            val userCountBytes = IntBytes.toBytes(userCount, 1)
            // A 1-byte value gives 8 bits; dropping the first 4 keeps the low nibble.
            var userCountBits = userCountBytes.toBinaryString().substring(4)
            str.append(userCountBits)
            for(userCard in userCards) {
                require(userCard in 1 until 16777216) {
                    "card不在有效范围内，当前值为${userCard}，有效范围为1~16777215"
                }
                val userCardBits = IntBytes.toBytes(userCard, 3).toBinaryString()
                str.append(userCardBits)
            }
        }
        str.append(content.encodeGbk().toBinaryString())
        var binaryStr = str.toString()
        // Zero-pads to whole bytes, e.g. 131 bits becomes ceil(131 / 8) × 8 = 136 bits.
        binaryStr = binaryStr.padEnd(ceil(binaryStr.length / 8.0).toInt() * 8, '0')
        return binaryStr.binaryToBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskMessage3) return false
        if (taskNumber != other.taskNumber) return false
        if (time != other.time) return false
        if (region != other.region) return false
        if (userCards != other.userCards) return false
        if (content != other.content) return false
        return true
    }

    override fun parseBody(data: ByteArray): Boolean {
        // 64 bits cover the task number, the time, the flag and the 4 bits at 60 that hold the
        // region type or the card count.
        if (data.size < 8) return false
        taskNumber.parse(data.extractBits(0, 25))
        time = decodeTime(data.extractBits(25, 34))
        // 内容数据的起始位置
        val contentDataInd: Int
        val isRegion = IntBytes.decodeInt(data.extractBits(59, 1)) == 1
        if(isRegion) {
            userCards = listOf()
            // The 4 bits come back in one byte; substring(4) keeps its last 4 characters for the
            // matches below.
            val regionType = data.extractBits(60, 4).toBinaryString()
                .substring(4)
            when {
                regionType.contains("0010") -> {
                    val circleRegion = CircleRegion()
                    region = circleRegion
                    contentDataInd = 161//60 + 101
                    if(data.size * 8 < contentDataInd) return false
                    circleRegion.parse(data.extractBits(60, 101))
                }
                regionType.contains("0100") -> {
                    val quadrilateralArea = QuadrilateralArea()
                    region = quadrilateralArea
                    contentDataInd = 372//60 + 312
                    if(data.size * 8 < contentDataInd) return false
                    quadrilateralArea.parse(data.extractBits(60, 312))
                }
                regionType.contains("1000") -> {
                    val triangle = Triangle()
                    region = triangle
                    contentDataInd = 295//60 + 235
                    if(data.size * 8 < contentDataInd) return false
                    triangle.parse(data.extractBits(60, 235))
                }
                else -> return false
            }
        }else{
            val userCount = data.extractBits(60, 4).bitsToInt()
            if (userCount !in 1 until 16) return false
            // Checks that all cards are present, e.g. 3 cards need 64 + 72 = 136 bits, so at least
            // 17 bytes.
            if (8 * data.size < 60 + 4 + userCount * 3 * 8) return false
            userCards = listOf()
            region = null
            var dataInd = 64
            for (i in 1..userCount) {
                val userCard = data.extractBits(dataInd, 24).bitsToInt()
                dataInd += 24
                userCards = userCards + userCard
            }
            contentDataInd = dataInd
        }
        // Integer division keeps only whole trailing bytes, so buildBody's padding bits are
        // dropped. For example, 2 cards put content at bit 112, and a 16-byte body gives (128 −
        // 112) / 8 = 2 content bytes.
        val contentByteCount = (data.size * 8 - contentDataInd) / 8
        val contentDataLength = contentByteCount * 8
        content = data.extractBits(contentDataInd, contentDataLength).decodeGbk()
        return true
    }

    /**
     * Combines the same five fields that equals compares, so equal messages get equal hashes.
     */
    override fun hashCode(): Int {
        var result = taskNumber.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + userCards.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(describe())
            append("[7] 任务编号(taskNumber)=").append("\n")
            append(this@TaskMessage3.taskNumber.describe("7"))
            append("[8] 时间(time)=北京时间戳 ${time} 秒, ${timeSecondsToSystemDateTime(time)};").append("\n")
            if(region is Region) {
                append("[9] 任务区域(region)=").append("\n")
                append(region!!.formatWithTag("9"))
            }else {
                append("[9] 任务人员(userCards)=$userCards").append("\n")
            }
            append("[10] 任务进展内容(content)=$content;").append("\n")
        }
    }

}
