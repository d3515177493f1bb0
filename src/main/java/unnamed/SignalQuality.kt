/*
 * Holds a satellite signal-quality value that encodes to and decodes from bare integer text. Only
 * -15..15 or -128 are accepted, and -128 is the default.
 */
package unnamed

/**
 * 查询卫星信号质量结果
 */
class SignalQuality(
    /** 卫星信号质量，范围在 -15 ~ 15 之间，或为 -128 */
    var snr: Int = -128
) : NamedMessage("CESQ", "查询卫星信号质量结果") {

    override fun encode(): String {
        // encode throws on a value outside validSnrs, while decode returns false and leaves snr
        // unchanged.
        if (snr !in validSnrs) throw IllegalArgumentException("snr must be in range -15 ~ 15 or -128")
        return snr.toString()
    }

    override fun decode(str: String): Boolean {
        str.toIntOrNull()?.also {
            if (it !in validSnrs) return false
            snr = it
        } ?: return false
        return true
    }

    /** 解析指定数值的卫星信号质量等级 */
    fun getSnrLevel(): SnrLevel {
        return SnrLevel.fromSnr(snr)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignalQuality) return false

        if (snr != other.snr) return false

        return true
    }

    override fun hashCode(): Int {
        return snr.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        val level = getSnrLevel()
        sb.append(header())
            .appendLine("[1] 卫星信号质量(snr)=${snr};")
            .appendLine("[2] 卫星信号质量等级:getSnrLevel=${level.describe()};")
        return sb.toString()
    }

    companion object {
        /**
         * The 31 values of -15..15 plus -128 give a 32-element set used for both checks.
         */
        val validSnrs = (-15..15).toSet() + (-128)
    }

}
