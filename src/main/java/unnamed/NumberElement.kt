package unnamed

internal class NumberElement : CharStringBase {
    /**
     * Cached float value of the content; NaN until parsed or set.
     */
    private var value = Float.NaN

    /**
     * Initiates this with [content].
     */
    constructor(content: CharArray) : super(content)

    /**
     * Creates a deep copy of [clNumber].
     */
    constructor(clNumber: NumberElement) : super(clNumber) {
        // The cached value is copied, so the copy skips parsing.
        value = clNumber.value
    }

    /**
     * Creates a char element with [value].
     */
    constructor(value: Float) : this(CharArray(0)) {
        // Content is empty here, so the number lives only in the cached value.
        this.value = value
    }

    /**
     * Creates a deep copy of this element.
     * @see CharStringBase.copy
     */
    override fun copy(): CharStringBase {
        return NumberElement(this)
    }

    /**
     * @return value of content as float number (cash result, so that successive calls are very fast).
     */
    override fun getFloat(): Float {
        // cache value if not done already (requres conversion from probe-read-value)
        if (value.isNaN() && isValidNumber) {
            // NaN marks "not cached yet". If the element is not a valid number, the result stays
            // NaN.
            value = content().toFloat()
        }
        return value
    }

    override fun getInt(): Int {
        // cache value if not done already (requres conversion from probe-read-value)
        if (value.isNaN() && isValidNumber) {
            // The integer is cached as a Float, so precision is lost above 2^24. For example,
            // 16777217 is stored as 16777216.
            value = content().toFloat()
        }
        return value.toInt()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // compare number values, not char sequences:
        if (other is NumberElement) {
            val myValue = this.getFloat()
            val otherValue = other.getFloat()
            // Two elements that both yield NaN count as equal.
            if (myValue.isNaN() && otherValue.isNaN()) return true
            if (myValue == otherValue) return true
        }
        return false
    }

    /**
     * @see Object#hashCode()
     */
    override fun hashCode(): Int {
        val prime = 31
        // hashCode uses the parsed number value, so it agrees with equals.
        val number = getFloat()
        return prime + (if (number == 0f) 0f else number).hashCode()
    }

    companion object
}
