/*
 * An abstract PacketEncoder that holds an integer code, exposed through getCode. Every write and
 * encode override here passes straight to the interface's default implementation. Subclasses
 * therefore inherit the default encoding and can replace any single method.
 */
package unnamed

abstract class AbstractEncoder(
    private val code: Int
) : PacketEncoder {
    override fun writeString(st: ByteWriter, s: String) = super.writeString(st, s)
    override fun writeStringPair(st: ByteWriter, pair: Pair<String, String>) = super.writeStringPair(st, pair)
    override fun writeBytes(st: ByteWriter, bs: ByteArray) = super.writeBytes(st, bs)
    override fun writeShort(st: ByteWriter, i: Int) = super.writeShort(st, i)
    override fun writeInt(st: ByteWriter, i: Int) = super.writeInt(st, i)
    override fun writeVarInt(st: ByteWriter, i: Int) = super.writeVarInt(st, i)
    /**
     * Returns the code given to the constructor; nothing in this class reads it.
     */
    fun getCode() = code

    override fun encodeValues(tr: MqttConnectionProperties, list: List<*>) =
        super.encodeValues(tr, list)

    override fun encodeFields(st: ByteWriter, ks: PacketType, i: Int) =
        super.encodeFields(st, ks, i)
}
