/*
 * Wraps a Kotlin Number as a script value typed "number", unwraps to the raw number, and looks up
 * its prototype on the root numberObject.
 */
package unnamed

/**
 * Wrapper for a [Number] value that provides JavaScript-like number semantics.
 */
@JvmInline
value class NumberValue(override val value: Number) : JsValue, Evaluable, Comparable<Evaluable> {

    override fun getType(): String = "number"

    override fun unwrap(runtime: ExecutionContext): Any? {
        return value
    }

    override suspend fun prototype(runtime: ExecutionContext): Any? {
        return runtime.findRoot().numberObject.get(prototypeKey, runtime)
    }

    override fun compareTo(other: Evaluable): Int {
        // Both sides are compared as Double; an other whose value is not a Number throws
        // ClassCastException.
        return value.toDouble().compareTo((other.value as Number).toDouble())
    }

    override fun toString(): String {
        return value.toString()
    }
}
