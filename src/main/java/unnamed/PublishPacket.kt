/*
 * Holds the fields of an MQTT publish packet, with message id and payload allowed to be null, and
 * leaves copy to subclasses.
 */
package unnamed

abstract class PublishPacket(
    val retain: Boolean,
    val qos: QualityOfService,
    val dup: Boolean,
    val topicName: String,
    val messageId: UInt?,
    val payload: UByteArray?,
    val timestamp: Long
) : PacketEncoder {

    /**
     * The empty companion lets extension functions be declared on PublishPacket itself.
     */
    companion object

    abstract fun copy(): PublishPacket

    /**
     * Each of these overrides only forwards to the PacketEncoder default, so encoding behaves
     * exactly as the interface defines it.
     */
    override fun writeString(writer: ByteWriter, s: String) = super.writeString(writer, s)
    override fun writeProperty(writer: ByteWriter, pair: Pair<*, *>) = super.writeProperty(writer, pair)
    override fun writeBytes(writer: ByteWriter, bs: UByteArray) = super.writeBytes(writer, bs)
    override fun writeByteValue(writer: ByteWriter, i: Int) = super.writeByteValue(writer, i)
    override fun writeShortValue(writer: ByteWriter, i: Int) = super.writeShortValue(writer, i)
    override fun writeVarIntValue(writer: ByteWriter, i: Int) = super.writeVarIntValue(writer, i)

    override fun encodeProperties(properties: MqttConnectionProperties?, list: List<*>) = super.encodeProperties(properties, list)

    override fun encodeWithContext(writer: ByteWriter, type: PacketType?, i: Int) = super.encodeWithContext(writer, type, i)

}
