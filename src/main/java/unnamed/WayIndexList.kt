/*
 * Encodes and decodes a type 1, code 18 packet that holds a list of numbers. The body is an 8-bit
 * count followed by 12 bits per entry, zero-padded to whole bytes. parseBody reads the count,
 * checks that enough bits follow, then reads each 12-bit entry in order.
 */
package unnamed

import kotlin.math.ceil

/**
 * 信息编号列表
 */
class WayIndexList(
    var list: List<Int> = emptyList()
) : BasePacket(type = 1, code = 18) {
    override fun buildBody(): ByteArray {
        val bitString = buildString {
            append(list.size.toByte().toBinaryString())
            // 每个编号取 16 位中的低 12 位
            list.forEach { append(it.toBytes(2).toBinaryString().substring(4)) }
        }
        // For example 3 entries take 8 + 36 = 44 bits, which are padded to 48 bits, or 6 bytes.
        return bitString.padEnd(ceil(bitString.length / 8.0).toInt() * 8, '0').toBinaryBytes()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WayIndexList) return false
        if (list != other.list) return false
        return true
    }
    override fun parseBody(bodyBytes: ByteArray): Boolean {
        // At least the count byte must be present.
        if (bodyBytes.size < 1) return false

        var bitIdx = 0
        val segmentCount = bodyBytes
            .toBinaryString(bitIdx, 8)
            .binaryToInt()
        bitIdx += 8

        // Three entries need 44 bits, so a body of 5 bytes (40 bits) is rejected.
        if (bodyBytes.size * 8 < 8 + 12 * segmentCount) return false

        val indices = mutableListOf<Int>()
        repeat(segmentCount){
            val index = bodyBytes
                .toBinaryString(bitIdx, 12)
                .binaryToInt()
            bitIdx += 12
            indices.add(index)
        }
        // The list is replaced only after every entry has been read.
        this.list = indices
        return true
    }
    override fun hashCode(): Int {
        return list.hashCode()
    }
    override fun toString(): String {
        return buildString {
            append(describe())
            append("[7] 信息编号列表(list)=$list;")
            append('\n')
        }
    }
}
