/*
 * Decodes an unsubscribe packet. The header flags are checked first, then a packet id is read,
 * then topic filter strings are read until the data runs out.
 */
package unnamed

class UnsubscribePacket private constructor(
	packetId: Int,
	topicFilters: List<String>
) : BasePacket(packetId, topicFilters), PacketEncoder {

	companion object : PacketDecoder {

		override fun decode(headerFlags: Int, data: ByteArray): UnsubscribePacket {
			validateHeaderFlags(headerFlags)
			val reader = ByteReader(data)
			val pid = readByteInt(reader)
			val filters = mutableListOf<String>()
			// When no bytes remain after the packet id, the filter list stays empty.
			while (reader.remaining > 0) filters.add(
				readString(
					reader
				)
			)
			return UnsubscribePacket(pid, filters)
		}

		fun validateHeaderFlags(headerFlags: Int) {
			// Position 1 must give 1 and positions 0, 2 and 3 must give 0; any other result throws
			// MALFORMED_PACKET.
			if (getBits(headerFlags, 0) != 0 || getBits(headerFlags, 1) != 1 || getBits(headerFlags, 2) != 0 || getBits(headerFlags, 3) != 0) throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)
		}
	}
}
