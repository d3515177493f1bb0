/*
 * Base for messages carrying a numeric type and a subscription list; each write method overrides
 * PacketEncoder only to call the inherited default, so encoding behaves exactly as in
 * PacketEncoder.
 */
package unnamed

abstract class SubscriptionMessage(val type: UInt,
                                   val subscriptions: List<Subscription>) : PacketEncoder {
    override fun writeString(out: ByteWriter2, v: String) {
        super.writeString(out, v)
    }

    override fun writePair(out: ByteWriter2, v: Pair<String, String?>) {
        super.writePair(out, v)
    }

    override fun writeBytes(out: ByteWriter2, v: ByteArray) {
        super.writeBytes(out, v)
    }

    override fun writeInt(out: ByteWriter2, v: Int) {
        super.writeInt(out, v)
    }

    override fun writeLong(out: ByteWriter2, v: Int) {
        super.writeLong(out, v)
    }

    override fun writeShort(out: ByteWriter2, v: Int) {
        super.writeShort(out, v)
    }
}
