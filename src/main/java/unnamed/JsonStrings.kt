/*
 * Wraps a Kotlin string as a string-typed script value and CharSequence, ordered by plain string
 * comparison. Property lookup answers length and constructor directly. Other keys go to the
 * JsValue default, which searches toStringAsync's result, the string constructor's prototype
 * property.
 */
package unnamed

@JvmInline
value class JsonStrings(override val value: String) : JsValue, StringValue, CharSequence, Comparable<JsonStrings> {
    override val length get() = value.length

    override fun get(index: Int): Char = value[index]

    override fun subSequence(startIndex: Int, endIndex: Int) =
        value.subSequence(startIndex, endIndex)

    override fun toBooleanValue(runtime: Runtime): Any? = value

    override suspend fun getProperty(key: JsValue, context: Runtime): Any? {
        if (key == NodeFactory.stringKey("length")) {
            // Length counts UTF-16 units, so one emoji gives 2.
            return NodeFactory.fromNumber(value.length.toLong())
        }

        if (key == getConstructorKey()) {
            return context.realm().stringConstructor()
        }

        return super.getProperty(key, context)
    }

    override suspend fun toStringAsync(context: Runtime): Any? =
        context.realm().stringConstructor().getProperty(getPrototypeKey(), context)

    override fun getType(): String = "string"

    override fun toString(): String = value

    override fun compareTo(other: JsonStrings): Int = value.compareTo(other.value)
}
