/*
 * Represents a PINGREQ packet, which has no body: decoding only checks the header flags, and
 * encoding writes just the header.
 */
package unnamed

class PingReqPacket : BasePacket(), PacketEncoder {

    companion object Decoder : PacketDecoder2 {
        /**
         * The data bytes are ignored.
         */
        override fun decodePacket(flags: Int, data: ByteArray): PingReqPacket {
            validateHeader(flags)
            return PingReqPacket()
        }
    }

    override fun encode(): ByteArray {
        return encodeHeader(ByteWriter2(), PacketType.PINGREQ, 0)
    }
}
