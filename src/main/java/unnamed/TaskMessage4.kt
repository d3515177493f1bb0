/*
 * Builds and parses the body of a task-release packet declared to BasePacket with type 2 and code
 * 8. The body carries a task number and a start time, then a one-bit selector: 1 means a region
 * follows, and 0 means a 4-bit count followed by a list of 24-bit card numbers. An action type
 * byte and GBK-encoded action text close the body. buildBody throws on out-of-range card data,
 * while parseBody returns false on short or malformed input and otherwise overwrites the
 * properties in place. region and userCards are alternatives, and parsing either branch clears the
 * other.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

/**
 * 任务发布单报文
 * @param taskNumber 任务编号(taskNumber)
 * @param startTime 开始时间(time)
 * @param region 区域范围(region)
 * @param userCards 用户卡号列表(userCards)
 * @param actionType 行动类型(actionType)
 * @param actionContent 行动内容(actionContent)
 */
class TaskMessage4(
    var taskNumber: TaskNumber = TaskNumber(),
    var startTime: Int = nowTimeSeconds(),
    var region: Region? = null,
    var userCards: List<Int> = listOf(),
    var actionType: ActionType = ActionType.START_RESCUE,
    var actionContent: String = "",
) : BasePacket(type = 2, code = 8) {

    /**
     * 构建报文体
     * @return 字节数组
     */
    override fun buildBody(): ByteArray {
        // Fields are appended as '0'/'1' text in wire order, and parseBody's offsets follow the
        // same order. The finished string is zero-padded to a whole number of bytes.
        val bits = buildString {
            // 1. 任务编号(taskNumber)
            append(taskNumber.code)
            // 2. 开始时间(startTime)
            append(TelemetryCodec.encodeTime(startTime).toBinaryString().substring(6))
            // 3. 区域范围(region)或卡号列表(userCards)
            region?.let {
                // A selector bit of 1 means the region writes its own type bits first, and
                // parseBody reads those bits to choose the region class.
                append("1")
                // 区域类型 + 区域信息
                append(it.encodeBits())
            } ?: run {
                // A selector bit of 0 switches to card-list mode.
                append("0")
                // 卡号个数
                val userCount = userCards.size
                // The count must fit in 4 bits and be non-zero; any other value throws
                // IllegalArgumentException instead of producing a packet.
                require(1 <= userCount && userCount < 16) { "userCount不在有效范围内，当前值为$userCount，有效范围为1~15" }
                // 1 byte, 去掉高4bit, 保留4bit卡号个数
                val str = userCount.toBytes(1).toBinaryString()
                // Keeps the low 4 bits of the one-byte string: 3 becomes 00000011, which is
                // appended as 0011.
                append(str.substring(startIndex = 4))
                // 遍历卡号列表
                userCards.forEach { card ->
                    // 3 byte, 卡号信息(card)
                    require(1 <= card && card < 16777216) { "card不在有效范围内，当前值为$card，有效范围为1~16777215" }
                    // Each card takes exactly 24 bits, which is why the check above caps it at
                    // 16777215 (2^24 − 1).
                    append(card.toBytes(3).toBinaryString())
                }
            }
            // 4. 行动类型(actionType)
            append(actionType.value.toInt().toByte().toBinaryString())
            // 5. 行动内容(actionContent)
            append(GbkCodec.encodeGbk(actionContent).toBinaryString())
        }
        // 末尾补0至8bit的整数倍
        return bits.padEnd(ceil(bits.length / 8.0).toInt() * 8, '0').bitsToBytes()
    }

    /**
     * 解析报文体
     * @param data 字节数组
     * @return 是否解析成功
     */
    override fun parseBody(data: ByteArray): Boolean {
        // Shorter input is rejected up front, and the region, card list and action type each get
        // their own length check before they are read.
        if (data.size < 9) return false
        var offset = 0
        // 任务编号, 25bit
        taskNumber.parse(data.sub(offset, 25))
        offset += 25
        // 开始时间, 34bit
        val startStr = data.sub(offset, 34)
        offset += 34
        startTime = TelemetryCodec.decodeTime(startStr)
        // 区域标识, 1bit
        val zoneFlag = data.sub(offset, 1).toInt() == 1
        offset += 1
        // When the selector bit is set, a region follows and any previous card list is discarded.
        if (zoneFlag) {
            userCards = emptyList()
            // 区域类型, 4bit; 区域信息连同区域类型一起解析
            val str = data.sub(offset, 4).toBinaryString().substring(4)
            // Any type code other than the three handled here fails the parse.
            when {
                // 圆形区域
                str.contains("0010") -> CircleRegion().apply {
                    region = this
                    // A circle takes 4 × 24 + 5 = 101 bits, including its type bits; the bit-count
                    // check stops sub from reading past the data.
                    if (data.size * 8 < offset + 4 * 24 + 5) return false
                    if (!parse(data.sub(offset, 4 * 24 + 5))) return false
                    offset += 4 * 24 + 5
                }
                // 四边形区域
                str.contains("0100") -> QuadrilateralArea().apply {
                    region = this
                    // A quadrilateral takes 8 × 39 = 312 bits, including its type bits.
                    if (data.size * 8 < offset + 8 * 39) return false
                    if (!parse(data.sub(offset, 8 * 39))) return false
                    offset += 8 * 39
                }
                // 三角形区域
                str.contains("1000") -> Triangle().apply {
                    region = this
                    // A triangle takes 235 bits, including its type bits.
                    if (data.size * 8 < offset + 235) return false
                    if (!parse(data.sub(offset, 235))) return false
                    offset += 235
                }
                else -> return false
            }
        } else {
            // 卡号个数, 4bit
            val userCount = data.sub(offset, 4).toIntValue()
            offset += 4
            // This is the same 1..15 range that buildBody enforces, but here a bad count returns
            // false instead of throwing.
            if (1 > userCount || userCount >= 16) return false
            // The whole card list must fit in the data before any card is read, so userCards and
            // region change only when the full list is present.
            if (data.size * 8 < offset + userCount * 24) return false
            userCards = emptyList()
            region = null
            (1..userCount).forEach { _ ->
                // 3 byte, 卡号信息(card)
                val card = data.sub(offset, 24).toIntValue()
                offset += 24
                // 添加卡号
                userCards += card
            }
        }
        // One more byte is needed for the action type.
        if (data.size * 8 < offset + 8) return false
        // Unknown action codes map to OTHER instead of failing the parse, unlike unknown region
        // types.
        actionType = ActionType.entries.firstOrNull { it.value.toInt() == data.sub(offset, 8).toIntValue() } ?: ActionType.OTHER
        // The text spans the whole bytes left after the action type, and the division floors away
        // trailing padding bits. For example, 20 bytes are 160 bits; with offset + 8 = 101, 59
        // bits remain and 56 bits (7 GBK bytes) are read.
        actionContent = GbkCodec.decodeGbk(data.sub(offset + 8, 8 * ((data.size * 8 - (offset + 8)) / 8)))
        return true
    }

    /**
     * 获取报文内容
     * @return 报文内容
     */
    override fun toString(): String = buildString {
        append(describe())
        append("[7] 任务编号(taskNumber)=")
        append('\n')
        append(taskNumber.describe("7"))
        append("[8] 开始时间(startTime)=北京时间戳 $startTime 秒, ${timeSecondsToSystemDateTime(startTime)};")
        append('\n')
        // Section [9] shows either the region, through formatWithTag, or the card list, depending
        // on which branch the body uses.
        region?.let {
            append("[9] 区域范围(region)=")
            append('\n')
            append(it.formatWithTag("9"))
        } ?: run {
            append("[9] 用户卡号列表(userCards)=$userCards;")
            append('\n')
        }
        append("[10] 行动类型(actionType)=${actionType.describe};")
        append('\n')
        append("[11] 行动内容(actionContent)=$actionContent;")
        append('\n')
    }

    /**
     * 判断相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskMessage4) return false
        if (taskNumber != other.taskNumber) return false
        if (startTime != other.startTime) return false
        // region is compared with its own equals, and userCards element by element in order, so
        // two card-mode messages are equal only with the same cards in the same sequence.
        if (region != other.region) return false
        if (userCards != other.userCards) return false
        if (actionType != other.actionType) return false
        if (actionContent != other.actionContent) return false
        return true
    }

    /**
     * 哈希码
     */
    override fun hashCode(): Int {
        var result = taskNumber.hashCode()
        result = 31 * result + startTime
        // A null region contributes 0, which keeps hashCode consistent with equals for card-mode
        // messages.
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + userCards.hashCode()
        result = 31 * result + actionType.hashCode()
        result = 31 * result + actionContent.hashCode()
        return result
    }
}
