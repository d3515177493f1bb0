/*
 * Holds the product serial number for the CGSN command, checks it with PhoneNumberValidator, and
 * encodes it as eight characters. isValidArgument stores its argument before checking it, so sn
 * changes even when validation fails.
 */
package unnamed

/**
 * CGSN 查询产品序列号结果
 */
class SerialNumberOption(
    private var sn: String = ""
) : BaseTimeCommand(
    "CGSN",
    "查询产品序列号结果"
) {
    override fun encode(): String {
        if (!PhoneNumberValidator.isValid(sn))
            throw IllegalArgumentException("sn must be number")
        if (sn.length > 8)
            throw IllegalArgumentException("sn must be 8 length")
        // Shorter values are zero-padded, so "123" encodes as "00000123"; longer ones were already
        // rejected above.
        return sn.padStart(8, '0')
    }

    override fun isValidArgument(argument: String): Boolean {
        sn = argument
        return argument.length == 8 && PhoneNumberValidator.isValid(sn)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialNumberOption) return false
        if (sn != other.sn) return false
        return true
    }

    override fun hashCode(): Int {
        return sn.hashCode()
    }

    override fun toString(): String {
        var s = header()
        s += "[1] 序列号(sn)=${sn};" + "\n"
        return s
    }
}
