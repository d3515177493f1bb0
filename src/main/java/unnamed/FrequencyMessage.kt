/*
 * Converts a frequency settings packet between its fields and a bit-packed body. parseBody
 * advances a bit offset through two 17-bit second counts, a 24-bit center number and a
 * length-prefixed list of 24-bit controller numbers. buildBody writes the same layout as binary
 * digits padded to whole bytes.
 */
package unnamed

import kotlin.math.ceil

data class FrequencyMessage(
    var messageFrequency: Int = 0, // 17 bits，秒
    var peaceFrequency: Int = 0, // 17 bits，秒
    var centerCard: Int = 1, // 24 bits
    var controllerCards: List<Int> = emptyList(), // 列表长度 8 bits，列表元素 24 bits
    ): BasePacket(type = 0x03, code = 0x03) {
    override fun parseBody(data: ByteArray): Boolean {
        // The fixed part is 17 + 17 + 24 + 8 = 66 bits, so 9 bytes are needed before the list
        // count can be read.
        if (data.size < 9) {
            return false
        }

        var offset = 0

        this.messageFrequency = data.getBits(offset, 17).bitsToInt()
        offset += 17

        this.peaceFrequency = data.getBits(offset, 17).bitsToInt()
        offset += 17

        this.centerCard = data.getBits(offset, 24).bitsToInt()
        offset += 24

        val controllerCardSize = data.getBits(offset, 8).bitsToInt()
        offset += 8

        // The count sets the rest of the required length. For example, 2 controllers need 66 + 48
        // = 114 bits, so at least 15 bytes.
        if (data.size * 8 < offset + controllerCardSize * 24) {
            return false
        }

        // offset is advanced inside the lambda, so the elements are read one after another.
        controllerCards = (0 until controllerCardSize).map {
            val int = data.getBits(offset, 24).bitsToInt()
            offset += 24
            int
        }

        return true
    }

    override fun buildBody(): ByteArray {
        val binary = StringBuilder()
        // Three bytes give 24 digits, and dropping the first seven leaves the 17-bit field.
        binary.append(messageFrequency.toBytes(3).toBitString().substring(7))
        binary.append(peaceFrequency.toBytes(3).toBitString().substring(7))
        binary.append(centerCard.toBytes(3).toBitString())
        // The count is written as a single byte, so the list must hold at most 255 entries to be
        // read back intact.
        binary.append(controllerCards.size.toByte().toBinaryString())
        for (card in controllerCards) {
            binary.append(card.toBytes(3).toBitString())
        }
        // Pads to whole bytes. With no controllers, 66 bits become 72, or 9 bytes.
        return binary.toString().padEnd(8 * ceil(binary.toString().length.toDouble() / 8).toInt(), '0').binaryToBytes()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(describe())
        builder.append("[7] 消息频度(messageFrequency)=$messageFrequency 秒;").append('\n')
        builder.append("[8] 平安报频度(peaceFrequency)=$peaceFrequency 秒;").append('\n')
        builder.append("[9] 监测服务中心号(centerCard)=$centerCard;").append('\n')
        builder.append("[10] 监测控制中心号列表(controllerCards)=$controllerCards;").append('\n')
        return builder.toString()
    }
}
