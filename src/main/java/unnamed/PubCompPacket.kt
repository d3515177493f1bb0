package unnamed

internal class PubCompPacket(
    id: Int
) : Packet(id), PacketEncoder {

    /**
     * The body holds only the packet id, and the flags are always 0.
     */
    override fun toByteArray(): ByteArray =
        ByteWriter()
            .also { writeInt(it, packetId()) }
            .buildPacket(PacketType.PUBCOMP, 0)

    companion object : PacketDecoder {
        override fun decode(flags: Int, data: ByteArray): PubCompPacket {
            // Flags are checked before the id is read.
            checkFlags(flags)
            return PubCompPacket(readInt(ByteReader(data)))
        }
    }
}
