/*
 * Decodes an MQTT 5 SUBSCRIBE packet from its fixed-header byte and remaining bytes. It checks the
 * header flags, reads the packet identifier and properties, then reads topic-filter and options
 * pairs until no bytes remain. Invalid input throws ReasonCodeException. The single subscription
 * identifier, if any, goes on every subscription.
 */
package unnamed

class SubscribePacket(
    packetIdentifier: UInt,
    subscriptions: List<Subscription>, val properties: MqttConnectionProperties
): SubscriptionMessage(packetIdentifier, subscriptions), PacketEncoder {
    companion object SubscribeDecoder : PacketDecoder2 {
        val defaultProperties = listOf(PropertyId.SUBSCRIPTION_IDENTIFIER, PropertyId.USER_PROPERTY)

        private fun decodeSubscriptionOptions(reader: ByteReader2): SubscriptionOptions {
            // The options byte holds QoS in bits 0-1, no local in bit 2, retain as published in
            // bit 3, retain handling in bits 4-5, and reserved bits 6-7. For example, 0x25 gives
            // QoS 1, no local on, retain as published off and retain handling 2.
            val optionsByte = readVarInt(reader)
            val qos = QualityOfService.fromValue(optionsByte and 0b11u)
            if (qos == null) throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)
            val noLocal = optionsByte and 0b100u shr 2 == 1u
            val retainAsPublished = optionsByte and 0b1000u shr 3 == 1u
            val retainHandling = optionsByte and 0b110000u shr 4
            if (retainHandling.toInt() == 3) throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)
            val reserved = optionsByte and 0b11000000u shr 6
            if (reserved != 0u) throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)
            return SubscriptionOptions(
                qos, noLocal, retainAsPublished, retainHandling
            )
        }

        /**
         * Packet header for subscribe packet must have reserved bits 3, 2, 1, and 0 of fixed header byte 1 = 0010
         */
        fun verifyHeader(header: Int) {
            // The header passes only when readBits yields 0, 1, 0, 0 for positions 0 to 3.
            if (readBits(header, 0) == 0 &&
                readBits(header, 1) == 1 &&
                readBits(header, 2) == 0 &&
                readBits(header, 3) == 0) return
            throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)
        }

        override fun decode(
            header: Int,
            data: ByteArray,
        ): SubscribePacket {
            verifyHeader(header)
            val reader = ByteReader2(data)
            val packetIdentifier = readInt(reader)
            val properties = decodeProperties(
                reader, defaultProperties
            )
            // At most one identifier is allowed, in the range 1..268,435,455.
            if (properties.subscriptionIdentifiers.size > 1) {
                throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)
            }
            val subscriptionIdentifier = properties.subscriptionIdentifiers.getOrNull(0)
            if (subscriptionIdentifier != null &&
                (subscriptionIdentifier == 0u || subscriptionIdentifier > 268_435_455u)) {
                throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)
            }
            val subscriptions = ArrayList<Subscription>()
            while (reader.remaining > 0) {
                val topicFilter = readString(reader)
                val options = decodeSubscriptionOptions(reader)
                val subscription = Subscription(topicFilter, options, subscriptionIdentifier)
                // A shared subscription must not set no local.
                if (isShareUrl(subscription.topicFilter) && subscription.options.noLocal) {
                    throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)
                }
                subscriptions += subscription
            }
            return SubscribePacket(packetIdentifier, subscriptions, properties)
        }
    }
}
