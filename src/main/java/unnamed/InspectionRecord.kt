/*
 * Encodes and decodes an inspection record body as a packed bit stream. The stream holds 8 bits of
 * year counted from 2016, 4 bits of month, 5 bits of day, 5 bits of operator character count, the
 * operator's GBK bytes and then 12 bits of organization code. buildBody joins the fields as
 * '0'/'1' text, pads the result with zeros to whole bytes and converts it. parseBody reads the
 * same offsets back into the mutable properties and returns false when the data is too short.
 * Equality and hashing compare the date, operator and organization.
 */
package unnamed

import com.renvorix.datelib.nowSystemDateTime
import kotlin.math.ceil

/**
 * [7] 检查记录
 */
class InspectionRecord(
    /** @desc [7] 检查日期年，编码时以2016年为起点；精度：1年 */
    var year: Int = nowSystemDateTime().year,
    /** @desc [8] 检查日期月，1-12月；精度：按照月 */
    var month: Int = nowSystemDateTime().month.ordinal + 1,
    /** @desc [9] 检查日期日，1~31；精度：1天 */
    var day: Int = nowSystemDateTime().dayOfMonth,
    /** @desc [10] 操作员，精度：按照字符 */
    var operator: String = "",
    /** @desc [11] 受检单位 */
    var organization: Organization = Organization.G1
) : BasePacket(type = 1, code = 15){
    override fun buildBody(): ByteArray {
        // The count is written in 5 bits, so 31 is the most it can hold; an empty operator is
        // refused.
        require(operator.length in 1..31) {
            "operator长度不在有效范围内，当前值为${operator.length}," + "有效范围为1~31"
        }
        // The substring cuts trim each field to the width parseBody reads: month 4 bits, day 5,
        // length 5 and organization 12 of its 16.
        val bytes = arrayOf<String>(
            ByteUtils3.toBinaryString24(`val` = (year - 2016).toByte()),
            ByteUtils3.toBinaryString24(`val` = month.toByte()).substring(startIndex = 4),
            ByteUtils3.toBinaryString24(`val` = day.toByte()).substring(startIndex = 3),
            ByteUtils3.toBinaryString24(`val` = operator.length.toByte()).substring(startIndex = 3),
            ByteUtils4.toBitString(input = GbkCodec.encodeGbk(text = operator)),
            ByteUtils4.toBitString(input = organization.value.toInt().toBytes(2)).substring(startIndex = 4)
        )
        val binary: String = bytes.joinToString(separator = "")
        // 补齐到完整字节长度
        val bytePaddedBinary: String = binary.padEnd(((ceil(binary.length / 8.0).toInt()) * 8), '0')
        // 转换为正确字节长度的字节字符串
        return ByteStrings.binaryToBytes(binary = bytePaddedBinary)
    }

    override fun parseBody(data: ByteArray): Boolean {
        // Six bytes is only a floor; the real length depends on the operator and is checked again
        // once its bytes are counted.
        if (data.size < 6) return false
        year = ByteUtils4.bitsToInt(bits = ByteUtils4.subBits(data = data, startBit = 0, bitLength = 8)) + 2016
        month = ByteUtils4.bitsToInt(bits = ByteUtils4.subBits(data = data, startBit = 8, bitLength = 4))
        day = ByteUtils4.bitsToInt(bits = ByteUtils4.subBits(data = data, startBit = 12, bitLength = 5))
        // 解析字符数 operator.len
        val lenLen: Int = ByteUtils4.bitsToInt(bits = ByteUtils4.subBits(data = data, startBit = 17, bitLength = 5))
        val totalBits = data.size * 8
        // lenLen counts GBK characters, not bytes: a lead byte below 0x80 is a one-byte character,
        // any other lead byte starts a two-byte one.
        var operatorByteCount = 0
        repeat(lenLen) {
            // Only each character's lead byte is bounds-checked here; the check after the loop
            // covers the rest of the operator and the organization bits.
            if (totalBits < 22 + (operatorByteCount + 1) * 8) return false
            val lead = ByteUtils4.bitsToInt(bits = ByteUtils4.subBits(data = data, startBit = 22 + operatorByteCount * 8, bitLength = 8))
            operatorByteCount += if (lead < 0x80) 1 else 2
        }
        val operatorBits = operatorByteCount * 8
        val organizationBitStart = 22 + operatorBits
        // 后续的数据长度进一步校验， 因为变长字符所占用的 bit 不定
        if (totalBits < operatorBits + 34)
            return false

        // 解析operator
        operator = GbkCodec.decodeGbk(bytes = ByteUtils4.subBits(data = data, startBit = 22, bitLength = operatorBits))

        // 解析受检单位
        val organizationValue = ByteUtils4.bitsToInt(
            bits = ByteUtils4.subBits(data = data, startBit = organizationBitStart, bitLength = 12))
        // Codes not present in Organization.all fall back to OTHER instead of failing the parse.
        organization = Organization.all.firstOrNull{
            organizationValue == it.value
        } ?: Organization.OTHER
        return true
    }

    override fun toString(): String {
        return describe() +
                "[7] 检查日期(year)=$year;" + "\n" +
                "[8] 检查日期(month)=$month;" + "\n" +
                "[9] 检查日期(day)=$day;" + "\n" +
                "[10] 操作员(operator)=$operator;" + "\n" +
                "[11] 受检单位(organization)=${organization.describe};" + "\n"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InspectionRecord) return false
        return operator == other.operator && year == other.year && month == other.month && day == other.day && operator == other.operator && organization == other.organization
    }

    /**
     * Mixes the same fields that equals compares, so equal records get equal hashes.
     */
    override fun hashCode(): Int {
        var result = year
        result = 31 * result + month.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + operator.hashCode()
        result = 31 * result + organization.hashCode()
        return result
    }
}
