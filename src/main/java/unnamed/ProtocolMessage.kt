package unnamed

/**
 * Base of the device sentences: `$<talker><id>,f1,...*<XOR>\r\n` in GBK, where XOR is the
 * exclusive-or of every byte between `$` and `*`, as two upper-case hex digits.
 *
 * The sentence classes name their body writer and their parser in several ways (encode/decode,
 * toCommand/parseResponse, ...); each overrides one of the names below, and [serialize] / [parse]
 * use the one that is overridden.
 */
abstract class ProtocolMessage : Message {
    open fun encode(): String? = null
    open fun toCommand(): String? = null
    open fun toSentence(): String? = null
    open fun describe(): String? = null
    open fun buildCommand(): String? = null
    open fun commandCode(): String? = null
    open fun toSendString(): String? = null
    open fun toPlainTextString(): String? = null
    open fun toPayload(): String? = null
    open fun toRequestString(): String? = null

    open fun decode(str: String): Boolean? = null
    open fun parseResponse(str: String): Boolean? = null
    open fun parseSentence(str: String): Boolean? = null
    open fun parseCommand(str: String): Boolean? = null
    open fun parseParams(str: String): Boolean? = null
    open fun parseString(str: String): Boolean? = null
    open fun parsePayload(str: String): Boolean? = null
    open fun deserialize(str: String): Boolean? = null

    /** The sentence body without `$`, checksum and line end, e.g. `CCICR,0,00`. */
    override fun serialize(): String = encode() ?: toCommand() ?: toSentence() ?: describe()
        ?: buildCommand() ?: commandCode() ?: toSendString() ?: toPlainTextString() ?: toPayload() ?: toRequestString()
        ?: error("${this::class.simpleName} writes no sentence")

    override fun parse(str: String): Boolean = decode(str) ?: parseResponse(str) ?: parseSentence(str)
        ?: parseCommand(str) ?: parseParams(str) ?: parseString(str) ?: parsePayload(str)
        ?: deserialize(str) ?: false

    override fun toByteArray(): ByteArray = sentence(serialize()).encodeGbk()

    companion object {
        /** XOR of the GBK bytes of [body], as two upper-case hex digits. */
        fun checksum(body: String): String =
            "%02X".format(body.encodeGbk().fold(0) { acc, b -> acc xor (b.toInt() and 0xFF) })

        /** `$body*XX\r\n`. */
        fun sentence(body: String): String = "\$$body*${checksum(body)}\r\n"
    }
}
