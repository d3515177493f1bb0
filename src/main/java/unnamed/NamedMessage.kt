package unnamed

/**
 * An AT reply line `+<name>:<value>`. The reply classes name their value writer and reader in
 * several ways (encode/decode, encodeCount/parseCount, encodeValue/parseValue, isValidArgument);
 * each overrides one, and [parse] / [toByteArray] use the one that is overridden.
 */
abstract class NamedMessage(val name: String, val description: String) : Message {
    open fun encode(): String? = null
    open fun encodeCount(): String? = null
    open fun encodeValue(): String? = null

    open fun decode(str: String): Boolean? = null
    open fun parseCount(str: String): Boolean? = null
    open fun parseValue(str: String): Boolean? = null
    open fun isValidArgument(argument: String): Boolean? = null

    /** Reads the value after `+<name>:`; the line end is trimmed first. */
    override fun parse(str: String): Boolean {
        val line = str.trim()
        if (!line.startsWith("+$name:")) return false
        val value = line.removePrefix("+$name:")
        return decode(value) ?: parseCount(value) ?: parseValue(value) ?: isValidArgument(value) ?: false
    }

    override fun toByteArray(): ByteArray {
        val value = encode() ?: encodeCount() ?: encodeValue() ?: error("${this::class.simpleName} writes no value")
        return "+$name:$value\r\n".encodeToByteArray()
    }

    fun header() = "《天启》$description(+$name)\n"
}

/** The time and serial-number replies name their base so. */
typealias BaseTimeCommand = NamedMessage
