package unnamed

/**
 * Number value.
 */
class NumberValue2(val number: Number) : AbstractNode("Number"), Evaluable {
    override val value: Number
        get() = number

    /**
     * Hashing and string form reuse the NumberValue helpers, so both types treat the same number
     * alike.
     */
    override fun hashCode(): Int {
        return NumberValue.numberHashCode(number)
    }

    override fun toString(): String {
        return NumberValue.numberToString(number)
    }


    override fun toRuntime(runtime: Runtime): Any? {
        return NumberValue.resolveValue(number, runtime)
    }
}
