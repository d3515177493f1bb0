/*
 * Encodes and decodes the body of a type-3, code-1 packet as a bit string: a header byte of three
 * zero bits, four presence flags and a reboot flag, then each present optional value, then the
 * execute card list. buildBody and parseBody walk the fields in the same order (message frequency,
 * peace frequency, center card, controller cards, execute cards), and the flags alone decide which
 * optional fields appear. parseBody fills the mutable properties in place and returns false on
 * short data, and toString lists the fields in that same order.
 */
package unnamed

import kotlin.math.ceil

class ExecuteCardsPacket(var reboot: Boolean = false,
                         var messageFrequency: Int? = null,
                         var peaceFrequency: Int? = null,
                         var centerCard: Int? = null,
                         var controllerCards: List<Int>? = null,
                         var executeCards: List<Int> = emptyList()) : BasePacket(type = 3, code = 1) {
    override fun buildBody(): ByteArray {
        val sb = StringBuilder()

        // 3 reserved bits, then the presence flags and the reboot flag
        sb.append("000")
            .append(if (controllerCards != null) "1" else "0")
            .append(if (centerCard != null) "1" else "0")
            .append(if (peaceFrequency != null) "1" else "0")
            .append(if (messageFrequency != null) "1" else "0")
            .append(if (reboot) "1" else "0")

        // values are written as 3 bytes; frequencies keep only their low 17 bits
        if (messageFrequency != null) sb.append(intToBytes(messageFrequency!!, 3).toBinaryStringDevBIN().substring(7))
        // As with messageFrequency, substring(7) keeps 17 of the 24 bits, matching the 17-bit read
        // in parseBody.
        if (peaceFrequency != null) sb.append(intToBytes(peaceFrequency!!, 3).toBinaryStringDevBIN().substring(7))
        if (centerCard != null) sb.append(intToBytes(centerCard!!, 3).toBinaryStringDevBIN())
        if (controllerCards != null) {
            // The count takes one byte, so parseBody reads it back as 0 to 255; each card then
            // takes 24 bits.
            sb.append(controllerCards!!.size.toByte().toBinaryString())
            for (card in controllerCards!!) {
                sb.append(intToBytes(card, 3).toBinaryStringDevBIN())
            }
        }

        sb.append(executeCards.size.toByte().toBinaryString())
        for (card in executeCards) {
            sb.append(intToBytes(card, 3).toBinaryStringDevBIN())
        }

        // pad the bit string with '0' to a whole number of bytes
        val bits = sb.toString()
        // Example: reboot plus messageFrequency and one execute card gives 8 + 17 + 8 + 24 = 57
        // bits, ceil(57 / 8.0) = 8, so 7 zero bits are added to reach 64 bits, 8 bytes.
        return bits.padEnd(ceil(bits.length / 8.0).toInt() * 8, '0').binaryToBytes()
    }

    override fun parseBody(data: ByteArray): Boolean {
        // offsets are in bits; each optional field must leave room for what follows
        if (data.size < 1 + 1) return false

        // Bits 0 to 2 are the reserved bits and are skipped; the five flags follow in the order
        // buildBody writes them. With no optional fields, the two-byte minimum covers the header
        // and the execute card count.
        var index = 3
        val hasControllerCards = data.extBin(index, 1).bitsToInt() == 1
        index += 1
        val hasCenterCard = data.extBin(index, 1).bitsToInt() == 1
        index += 1
        val hasPeaceFrequency = data.extBin(index, 1).bitsToInt() == 1
        index += 1
        val hasMessageFrequency = data.extBin(index, 1).bitsToInt() == 1
        index += 1
        reboot = data.extBin(index, 1).bitsToInt() == 1
        index += 1
        // Each length check also reserves 8 bits for the execute card count, so the unchecked
        // count read further down always lies inside the data.
        if (hasMessageFrequency) {
            // messageFrequency 17 bits
            if (index + 17 + 8 <= data.size * 8) {
                messageFrequency = data.extBin(index, 17).bitsToInt()
                index += 17
            } else return false
        }
        if (hasPeaceFrequency) {
            // peaceFrequency 17 bits
            if (index + 17 + 8 <= data.size * 8) {
                peaceFrequency = data.extBin(index, 17).bitsToInt()
                index += 17
            } else return false
        }
        if (hasCenterCard) {
            // centerCard 24 bits
            if (index + 24 + 8 <= data.size * 8) {
                centerCard = data.extBin(index, 24).bitsToInt()
                index += 24
            } else return false
        }
        if (hasControllerCards) {
            // controllerCardsSize 8 bits, then 24 bits per card
            if (index + 8 + 8 <= data.size * 8) {
                val cardCount = data.extBin(index, 8).bitsToInt()
                index += 8

                // Example: with no other optional fields, index is 16 here, so three controller
                // cards need 16 + 72 + 8 = 96 bits, 12 bytes.
                if (index + cardCount * 24 + 8 <= data.size * 8) {
                    controllerCards = (0 until cardCount).map {
                        val card = data.extBin(index, 24).bitsToInt()
                        index += 24
                        card
                    }
                } else return false
            } else return false
        }

        // executeCardsSize 8 bits, then 24 bits per card
        val cardCount = data.extBin(index, 8).bitsToInt()
        index += 8

        // Nothing follows the execute cards, so this check reserves no extra bits, and trailing
        // padding bits from buildBody are ignored.
        if (index + cardCount * 24 <= data.size * 8) {
            executeCards = (0 until cardCount).map {
                val card = data.extBin(index, 24).bitsToInt()
                index += 24
                card
            }
        } else return false

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExecuteCardsPacket) return false
        if (reboot != other.reboot) return false
        if (messageFrequency != other.messageFrequency) return false
        if (peaceFrequency != other.peaceFrequency) return false
        if (centerCard != other.centerCard) return false
        if (controllerCards != other.controllerCards) return false
        if (executeCards != other.executeCards) return false
        return true
    }

    /**
     * Null optional fields hash as 0, which keeps the hash consistent with equals, where two nulls
     * compare equal.
     */
    override fun hashCode(): Int {
        var result = reboot.hashCode()
        result = result * 31 + (messageFrequency?.hashCode() ?: 0)
        result = result * 31 + (peaceFrequency?.hashCode() ?: 0)
        result = result * 31 + (centerCard?.hashCode() ?: 0)
        result = result * 31 + (controllerCards?.hashCode() ?: 0)
        return result * 31 + executeCards.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()

        sb.append(describe())
            .append("[7] 重启标识(reboot)=$reboot，${if (reboot) "重启" else "不重启"};").append('\n')

        // Absent optional fields take no number, so executeCards is numbered 8 plus the count of
        // present optional fields; with only centerCard set, centerCard is [8] and executeCards
        // [9].
        var fieldIndex = 8
        if (messageFrequency != null) {
            sb.append("[${fieldIndex}] 消息频度(messageFrequency)=$messageFrequency 秒;").append('\n')
            fieldIndex += 1
        }
        if (peaceFrequency != null) {
            sb.append("[${fieldIndex}] 平安报频度(peaceFrequency)=$peaceFrequency 秒;").append('\n')
            fieldIndex += 1
        }
        if (centerCard != null) {
            sb.append("[${fieldIndex}] 监测服务中心号(centerCard)=$centerCard;").append('\n')
            fieldIndex += 1
        }
        if (controllerCards != null) {
            sb.append("[${fieldIndex}] 监测控制中心号列表(controllerCards)=$controllerCards;").append('\n')
            fieldIndex += 1
        }
        sb.append("[${fieldIndex}] 执行卡号列表(executeCards)=$executeCards;").append('\n')

        return sb.toString()
    }
}
