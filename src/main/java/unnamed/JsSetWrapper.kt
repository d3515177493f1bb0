/*
 * Wraps a mutable set of script values so that it serves both as a script value and as a Kotlin
 * MutableSet. Every set operation is forwarded unchanged to the wrapped set.
 */
package unnamed

@JvmInline
value class JsSetWrapper(override val value: MutableSet<JsValue?>) : JsValue, Evaluable,
    MutableSet<JsValue?> {
    override val size: Int
        get() = value.size

    override fun add(element: JsValue?): Boolean = value.add(element)
    override fun addAll(elements: Collection<JsValue?>): Boolean = value.addAll(elements)
    override fun clear() = value.clear()
    override fun contains(element: JsValue?): Boolean = value.contains(element)
    override fun containsAll(elements: Collection<JsValue?>): Boolean = value.containsAll(elements)
    override fun iterator(): MutableIterator<JsValue?> = value.iterator()
    override fun remove(element: JsValue?): Boolean = value.remove(element)
    override fun removeAll(elements: Collection<JsValue?>): Boolean = value.removeAll(elements)
    override fun retainAll(elements: Collection<JsValue?>): Boolean = value.retainAll(elements)
    override fun isEmpty(): Boolean = value.isEmpty()

    /**
     * Converts each element for the runtime and keeps nulls as null; elements that convert to
     * equal values merge into one entry in the resulting set.
     */
    override fun toRuntimeValue(runtime: Runtime): Any {
        return value.map { it?.toRuntimeValue(runtime) }.toSet()
    }

    override suspend fun resolveAsync(runtime: Runtime): Any? {
        // Resolves through the runtime's context by calling its set constructor with
        // prototypeKey(); the wrapped elements are not passed to it.
        return ContextHolder.contextOf(runtime).setConstructor().callAsync(prototypeKey(), runtime)
    }
}
