package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime

/**
 * 周期信息发送设置
 *
 * @param frequency  发送频度 (默认 300s)
 * @param positionCount  位置数量 (默认 1)
 * @param endTime  结束时间 (默认 0) 表示周期发送始终保持
 * @param sendTag  发送标识 (默认 REGION)
 * @param region  区域范围 (默认 圆形区域)
 * @param userCards  用户卡号列表
 */
class PeriodicSendMessage(
    var frequency: Int = 300,
    var positionCount: Int = 1,
    var endTime: Int = 0,
    var sendTag: SendTag = SendTag.REGION,
    var region: Region? = CircleRegion(113.0, 23.0, 1000),
    var userCards: List<Int> = listOf()
): BasePacket(type = 1, code = 1) {
    /**
     * Bits are packed into a 0/1 string and converted to bytes at the end. Field widths here must
     * match the bit offsets that parse reads.
     */
    override fun buildBody(): ByteArray {
        val sb1 = StringBuilder()
        //7 发送频度(frequency)	2	_ _ _ _ _ _ f f f f f f f f f f f f f f f f f f
        if (frequency !in 1..0x3FFFF) {
            throw IllegalArgumentException("frequency不在有效范围内，当前值为${frequency}，有效范围为1~${0x3FFFF}")
        }
        // Three bytes give 24 bits; dropping the first 6 leaves the 18-bit field. The range check
        // above ensures no set bit is lost, e.g. 300 becomes 000000000100101100.
        sb1.append(ByteUtils.toBinaryString(IntBytes.toBytes(frequency, 3)).substring(6))
        //8 位置数量(count)	2	_ _ _ p p p p p
        if (positionCount !in 1..0x1F) {
            throw IllegalArgumentException("count不在有效范围内，当前值为${positionCount}，有效范围为1~${0x1F}")
        }
        // One byte minus 3 leading bits leaves 5 bits, so the count is limited to 1..31.
        sb1.append(ByteUtils.toBinaryString(IntBytes.toBytes(positionCount, 1)).substring(3))
        //9 结束时间(endTime)	4	_ _ e e e e e e e e e e e e e e e e e e e e e e e e e e e e e e e e
        sb1.append(ByteUtils.toBinaryString(BitCodec.encodeTime(endTime)).substring(6))
        //10 发送标识(sendTag)	1	_ _ _ _ _ _ _ t
        sb1.append(if (sendTag == SendTag.REGION) "0" else "1")
        if (sendTag == SendTag.REGION) {
            //11 区域范围(region)	N	N
            sb1.append(region?.encodeBits() ?: throw IllegalArgumentException("发送标识为REGION时，region不能为空"))
        } else {
            //11 用户卡号列表(userCards)	N	N
            if (userCards.size !in 1..0xF) {
                throw IllegalArgumentException("userCount不在有效范围内，当前值为${userCards.size}，有效范围为1~${0xF}")
            }
            // The card count is 4 bits, which is why at most 15 cards are allowed.
            sb1.append(ByteUtils.toBinaryString(IntBytes.toBytes(userCards.size, 1)).substring(4))
            userCards.forEach { userCard ->
                if (userCard !in 1..0xFFFFFF) {
                    throw IllegalArgumentException("card不在有效范围内，当前值为${userCard}，有效范围为1~${0xFFFFFF}")
                }
                // Each card is written as a full 24 bits with no truncation.
                sb1.append(ByteUtils.toBinaryString(IntBytes.toBytes(userCard, 3)))
            }
        }
        var binaryString = sb1.toString()
        var length = binaryString.length
        // Zeros pad the bits to a whole byte. For example, the 58 fixed bits plus 4 + 24 for one
        // card give 86 bits, padded to 88, which is 11 bytes.
        while (length % 8 != 0) {
            binaryString += "0"
            length += 1
        }
        return ByteStrings.binaryToBytes(binaryString)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(describe())
        sb.append("[7] 发送频度(frequency)=$frequency 秒;\n")
        sb.append("[8] 位置数量(count)=$positionCount 个;\n")
        sb.append("[9] 结束时间(endTime)=北京时间戳 $endTime 秒, ${if (endTime == 0) "无结束时间" else endTime.timeSecondsToSystemDateTime()};\n")
        sb.append("[10] 发送标识(sendTag)=${ChannelNames.describe(sendTag)};\n")
        if (sendTag == SendTag.REGION) {
            sb.append("[11] 区域范围(region)=\n")
            sb.append(region?.formatWithTag("11"))
        } else {
            sb.append("[11] 用户卡号列表(userCards)=$userCards;\n")
        }
        return sb.toString()
    }

    /**
     * Offsets are bit positions. Fields set before a false return keep their new values.
     */
    override fun parseBody(data: ByteArray): Boolean {
        //至少8字节 = 64位
        if (data.size < 8) {
            return false
        }
        //7 发送频度(frequency)	2	_ _ _ _ _ _ f f f f f f f f f f f f f f f f f f
        this.frequency = ByteUtils.toInt(data.extractBits(0, 18))
        if (this.frequency !in 1..0x3FFFF) {
            return false
        }
        //8 位置数量(count)	2	_ _ _ p p p p p
        this.positionCount = ByteUtils.toInt(data.extractBits(18, 5))
        if (this.positionCount !in 1..0x1F) {
            return false
        }
        //9 结束时间(endTime)	4	_ _ e e e e e e e e e e e e e e e e e e e e e e e e e e e e e e e e
        this.endTime = BitCodec.decodeTime(data.extractBits(23, 34))
        //10 发送标识(sendTag)	1	_ _ _ _ _ _ _ t
        this.sendTag = IntBytes.toInt(data.extractBits(57, 1)).let { value ->
            SendTag.entries.first { it.value == value }
        }
        // If no SendTag entry has the decoded value, first throws NoSuchElementException instead
        // of returning false.
        if (this.sendTag == SendTag.REGION) {
            //11 区域范围(region)	N	N
            var flag = ByteUtils.toBinaryString(data.extractBits(58, 4))
            flag = flag.substring(4)
            // A 4-bit tag selects the region type and its total width from bit 58: circle 101
            // bits, quadrilateral 312 bits, triangle 235 bits.
            if (flag.contains("0010")) {   //圆形区域, flag=0010
                region = CircleRegion()
                if (data.size * 8 < 58 + 101) {
                    return false
                }
                region?.parse(data.extractBits(58, 101))
            } else if (flag.contains("0100")) { //四边形区域, flag=0100
                region = QuadrilateralArea()
                if (data.size * 8 < 58 + 312) {
                    return false
                }

                region?.parse(data.extractBits(58, 312))
            } else if (flag.contains("1000")) { //三角区域, flag=1000
                region = Triangle()
                if (data.size * 8 < 58 + 235) {
                    return false
                }
                region?.parse(data.extractBits(58, 235))
            } else {
                return false
            }
            // The field of the unused branch is cleared so equals and hashCode ignore values left
            // from an earlier parse.
            this.userCards = listOf()
        } else {
            //11 用户卡号列表(userCards)	N	N
            val userCount = ByteUtils.toInt(data.extractBits(58, 4))
            if (userCount !in 1..0xF) {
                return false
            }
            // For example, 2 cards need 58 + 4 + 48 = 110 bits, which is at least 14 bytes.
            if (data.size * 8 < 58 + 4 + userCount * 24) {
                return false
            }
            userCards = listOf()
            var index = 58 + 4
            for (i in 1..userCount) {
                val userCard = ByteUtils.toInt(data.extractBits(index, 24))
                index += 24
                userCards = userCards + userCard
            }
            this.region = null
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PeriodicSendMessage -> false
            frequency != other.frequency -> false
            positionCount != other.positionCount -> false
            endTime != other.endTime -> false
            sendTag != other.sendTag -> false
            region != other.region -> false
            userCards != other.userCards -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = frequency.hashCode()
        result = 31 * result + positionCount.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + sendTag.hashCode()
        // A null region hashes to 0.
        result = 31 * result + region.hashCode()
        result = 31 * result + userCards.hashCode()
        return result
    }
}
