/*
 * Wraps a MutableMap and forwards every call to it, routing key lookups, puts and removals through
 * the ref methods, which accept any JsValue? and pass it through normalizeKey. The view properties
 * and putAll read or write the backing map directly.
 */
package unnamed

class BackedMap<K : JsValue?, V>(val backedMap: MutableMap<K, V>) : MutableMap<K, V> {
    fun containsRef(r: JsValue?): Boolean = backedMap.containsKey(normalizeKey(r))
    fun getRef(r: JsValue?): V? = backedMap[normalizeKey(r)]
    override fun clear(): Unit = backedMap.clear()
    override fun containsKey(key: K): Boolean = containsRef(key)
    override fun containsValue(value: V): Boolean = backedMap.containsValue(value)
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = backedMap.entries
    override val keys: MutableSet<K>
        get() = backedMap.keys
    override val values: MutableCollection<V>
        get() = backedMap.values
    override val size: Int
        get() = backedMap.size
    override fun get(key: K): V? = getRef(key)
    override fun isEmpty(): Boolean = backedMap.isEmpty()
    /**
     * The cast to K is erased at run time, so the argument, null included, reaches the backing map
     * unchanged.
     */
    fun normalizeKey(r: JsValue?): K {
        return r as K
    }

    fun putRef(r: JsValue?, o: V): V? = backedMap.put(normalizeKey(r), o)
    override fun put(key: K, value: V): V? = putRef(key, value)
    override fun putAll(from: Map<out K, V>): Unit = backedMap.putAll(from)

    fun removeRef(r: JsValue?): V? = backedMap.remove(normalizeKey(r))

    override fun remove(key: K): V? = removeRef(key)
}
