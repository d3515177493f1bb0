/*
 * Presents a mutable map of JS values as a JS map object and delegates map operations to the
 * backing map, so changes through either view are shared. Property reads answer size from the
 * entry count, the prototype comes from the runtime's map object, and iteration yields two-item
 * key and value lists.
 */
package unnamed

class MapValue(
    override val value: MutableMap<JsValue?, JsValue?>
) : JsValue, ValueHolder, MutableMap<JsValue?, JsValue?> by value, Iterable<List<JsValue?>> {

    override suspend fun getPrototype(runtime: Runtime): Any? {
        return ContextHolder.of(runtime).mapObject().getProperty(prototypeKey, runtime)
    }

    /**
     * Converts keys and values separately; if two keys convert to equal Kotlin values, the later
     * entry in iteration order wins.
     */
    override fun toKotlinValue(runtime: Runtime): Any? {
        val result = buildMap<Any?, Any?> {
            value.forEach {
                put(it.key?.toKotlinValue(runtime), it.value?.toKotlinValue(runtime))
            }
        }
        return result
    }

    override suspend fun getProperty(key: JsValue?, runtime: Runtime): Any? {
        // "size" is answered by the entry count, everything else by the default lookup
        val s = key?.toString()
        if (s == "size") return NodeFactory.wrap(value.size)
        return super<JsValue>.getProperty(key, runtime)
    }

    /**
     * Returns a snapshot list of the keys; neither flag changes the result.
     */
    override suspend fun ownKeys(runtime: Runtime, needDistinct: Boolean, needBlank: Boolean): Any? {
        return value.keys.toList()
    }

    override fun toString(): String {
        return value.toString()
    }

    /**
     * Each entry becomes a two-item list, so {a=1} iterates as [a, 1].
     */
    override fun iterator(): Iterator<List<JsValue?>> {
        return value.asSequence().map { listOf(it.key, it.value) }.iterator()
    }

    override fun containsValue(value: JsValue?): Boolean {
        return this.value.containsValue(value)
    }

    override fun containsKey(key: JsValue?): Boolean {
        return value.containsKey(key)
    }

    override fun isEmpty(): Boolean {
        return value.isEmpty()
    }

    override fun put(key: JsValue?, value: JsValue?): JsValue? {
        return this.value.put(key, value)
    }

    override fun remove(key: JsValue?): JsValue? {
        return value.remove(key)
    }

    override fun clear() {
        return value.clear()
    }

    override fun putAll(from: Map<out JsValue?, JsValue?>) {
        return value.putAll(from)
    }

    override fun equals(other: Any?): Boolean {
        return other is MapValue && value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
