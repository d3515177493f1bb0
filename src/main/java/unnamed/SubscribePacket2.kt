/*
 * Decodes a SUBSCRIBE packet by first checking the fixed header flag bits, then reading the packet
 * id, the property block and the topic filters from the body in that order.
 */
package unnamed

internal class SubscribePacket2 private constructor(
    packetId: Int,
    topicFilters: List<String>,
    val properties: MqttConnectionProperties
) : BaseSubscribePacket(packetId, topicFilters) {

    companion object Decoder : PacketDecoder2 {

        private val defaultProperties = listOf(PropertyId.USER_PROPERTY)

        override fun validateHeader(flags: Int) {
            // Header flag bits 0..3 must be 0, 1, 0, 0
            if (getBit(flags, 0) != 0 || getBit(flags, 1) != 1 || getBit(flags, 2) != 0 || getBit(flags, 3) != 0) {
                // Only a low nibble of 0b0010 passes; for example, 0b0000 or 0b0011 is rejected as
                // malformed.
                throw MqttException(ReasonCode.MALFORMED_PACKET)
            }
        }

        override fun decodePacket(flags: Int, data: ByteArray): SubscribePacket2 {
            validateHeader(flags)

            val rt = ByteReader2(data)
            val packetId = rt.readPacketId()
            // This must run before the filter loop, because the properties come before the filters
            // in the body.
            val properties = rt.readProperties(defaultProperties)

            val topicFilters = mutableListOf<String>()
            // Topic filters fill the rest of the body and are read until no bytes remain, so an
            // empty remainder yields an empty list.
            while (rt.remaining() > 0) {
                topicFilters.add(rt.readString())
            }
            return SubscribePacket2(packetId, topicFilters, properties)
        }
    }
}
