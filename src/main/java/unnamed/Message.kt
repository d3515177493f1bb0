package unnamed

/**
 * A message the app reads or writes: a device sentence ([ProtocolMessage]) or a frame carried
 * inside one (hex text in BDTCI/BDTXR/CCTCQ). The frame classes name their text form in several
 * ways (toHexString, toEncodedString, toBase64 ...); each overrides the one it names.
 */
interface Message {
    /** Reads the fields from [str]; false when it does not parse. */
    fun parse(str: String): Boolean

    /** The bytes put on the wire or into the carrying sentence. */
    fun toByteArray(): ByteArray

    /** The text form kept with a sent message (ChannelProtocolData.raw). */
    fun serialize(): String = toByteArray().toHex()

    fun toHexString(): String = toByteArray().toHex()
    fun toEncodedString(): String = toByteArray().toHex()
    fun toBase64(): String = toByteArray().toBase64()
    fun toBase64String(): String = toByteArray().toBase64()
}

/** The frame and sentence factories of the registries name the type so. */
typealias BinaryMessage = Message
typealias Spec = Message
