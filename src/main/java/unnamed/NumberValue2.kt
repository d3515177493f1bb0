package unnamed

/**
 * Number value.
 */
class NumberValue2(val number: Number) : AbstractNode("Number"), Evaluable {
    override val value: Number
        get() = number

    /**
     * Hashing, string form and runtime value are the number's own, as in NumberValue, so both
     * types treat the same number alike.
     */
    override fun hashCode(): Int {
        return number.hashCode()
    }

    override fun toString(): String {
        return number.toString()
    }


    override fun toRuntime(runtime: Runtime): Any? {
        return number
    }
}
