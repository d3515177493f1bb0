/*
 * Encodes and decodes a card-number list as a packet body: one count byte followed by a 24-bit
 * field per card. parseBody reads back the layout that buildBody writes.
 */
package unnamed

class CardListPacket(
    var cards: List<Int> = listOf()
) : BasePacket(
    type = 0x03,
    code = 0x02
) {
    override fun toString(): String {
        return buildString {
            append(describe())
            appendLine("[7] 执行卡号列表(cards)=$cards;")
        }
    }

    /**
     * Equality and the hash code rest only on cards.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardListPacket) return false

        if (cards != other.cards) return false

        return true
    }

    override fun hashCode(): Int {
        return cards.hashCode()
    }

    override fun buildBody(): ByteArray {
        // The size is one count byte plus three bytes per card, so two cards take 7 bytes.
        val writer = ByteReader.allocate(cards.size * 3 + 1)
        // 执行卡号数量
        writer.writeByte(cards.size.toByte())
        // 执行卡号列表
        cards.forEach {
            writer.writeBytes(it.toBytes(3))
        }
        writer.finish()
        return writer.toByteArray()
    }

    override fun parseBody(data: ByteArray): Boolean {
        if (data.isEmpty()) return false
        // Cards start at bit 8, right after the count byte. For example, a count of 2 needs at
        // least 8 + 48 = 56 bits, i.e. 7 bytes, or the parse fails.
        var index = 8
        val cardSize = data.extractBits(0, 8).toInt()
        // 长度是否足够
        if (data.size * 8 < 8 + 24 * cardSize) return false
        cards = List(cardSize) {
            data.extractBits(index, 24).toInt().also {
                index += 24
            }
        }
        return true
    }
}
