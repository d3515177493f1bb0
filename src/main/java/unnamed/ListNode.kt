/*
 * Holds a list of JsValue? elements that doubles as a script object, sending every MutableList
 * call straight to the wrapped items list. Its keyed operations (elementAt, transfer,
 * isSatisfiedBy, evaluate with a key) run each key through toIndex. A non-negative whole number
 * selects a list slot, and any other key goes to the superclass. DelegatingRuntimeNode marks an
 * empty slot: transfer writes it into gaps, and the presence checks report such slots as absent.
 */
package unnamed

import kotlin.math.abs

class ListNode : Evaluable, ErrorValue, MutableList<JsValue?> {
    /**
     * The constructor stores the caller's list itself, so changes made through this object or
     * through the original list are seen by both.
     */
    internal val items: MutableList<JsValue?>
    constructor(value: MutableList<JsValue?>) : super() {
        this.items = value
    }

    fun insertAt(index: Int, node: JsValue?) = items.add(index, node)

    fun appendNode(node: JsValue?): Boolean = items.add(node)

    fun containsNode(node: JsValue?) = items.contains(node)
    override fun get(index: Int): JsValue? = items[index]

    fun nodeCount(): Int = items.size

    override val value: List<JsValue?>
        get() = items

    fun indexOfNode(node: JsValue?): Int = items.indexOf(node)

    override fun contains(element: JsValue?): Boolean {
        return containsNode(element)
    }

    override fun containsAll(elements: Collection<JsValue?>): Boolean = items.containsAll(elements)

    override suspend fun resolveIn(context: ExecutionContext): Any {
        // Ignores the elements entirely and returns whatever the realm's symbol table gives for
        // WellKnownSymbols.key().
        return RealmAccess.realmOf(context).symbols().lookup(WellKnownSymbols.key(), context)
    }

    override suspend fun listItems(context: ExecutionContext): Any {
        // Appends one two-item pair per element after the superclass entries, so [a, b] adds [0,
        // a] and [1, b], with each index wrapped by ErrorMessage.create.
        return(super.listItems(context) as Collection<*> + value.mapIndexed { index, node -> listOf(ErrorMessage.create(index), node) })
    }

    override suspend fun listTools(context: ExecutionContext): Any {
        return (super.listTools(context) as Collection<*>) + value.toList()
    }

    override suspend fun getIndexNodes(context: ExecutionContext, excludeHidden: Boolean, excludeOrdinal: Boolean): Any {
        // Yields one wrapped index per slot, 0 until size, and ignores both flags.
        return value.indices.map {ErrorMessage.create(it)}
    }

    // Converts a key to a non-negative whole-number index, or null if it is not one.
    suspend fun toIndex(node: JsValue?, context: ExecutionContext): Int? {
        // A null key is never an index, so it skips conversion.
        if (node == null) return null
        return try {
            val converted = context.toNumber(node)
            if (converted is Number) {
                val intValue = converted.toInt()
                // diff is the fractional part: 2.5 gives 0.5 and is rejected, while 3.0 gives 0.
                // Double.MIN_VALUE is the smallest positive double, so the test only passes when
                // diff is exactly zero.
                val diff = abs(converted.toLong() - converted.toDouble())
                if (!converted.toDouble().isNaN() && diff < Double.MIN_VALUE && converted.toLong() >= 0L) intValue else null
            } else null
        } catch(t: Throwable) {
            return null
        }
    }

    override fun evaluate(runtime: ExecutionContext): Any {
        // Builds a new list of evaluated elements, and a null element stays null.
        return value.map {
            it?.evaluate(runtime)
        }
    }

    override suspend fun isSatisfiedBy(key: JsValue?, cx: ExecutionContext): Boolean {
        val index = toIndex(key, cx)
        if (index != null && index >= 0 && index < value.size) {
            // A slot holding the hole marker counts as not present, so padded gaps read as
            // missing.
            return !(value[index] == DelegatingRuntimeNode)
        }
        return super.isSatisfiedBy(key, cx)
    }

    override suspend fun evaluate(key: JsValue?, cx: ExecutionContext): Any {
        // The superclass must accept the key first; only then is the stored value checked against
        // the hole marker.
        if (!(super.evaluate(key, cx) as Boolean)) {
            return false
        }
        return !(elementAt(key, cx) == DelegatingRuntimeNode)
    }

    override suspend fun transfer(key: JsValue?, value: JsValue, cx: ExecutionContext) {
        val index = toIndex(key, cx)
        if (index != null) {
            // Pads the list up to the target index before storing.
            if (index > this.value.lastIndex) {
                // Pads until lastIndex equals index. With size 2 (lastIndex 1) and index 4 the
                // loop runs three times, giving size 5, and the store below then replaces the last
                // marker. An empty list (lastIndex -1) with index 0 gets one marker.
                for (i in 0 until index - this.value.lastIndex) {
                    appendNode(DelegatingRuntimeNode)
                }
            }
            items[index] = value
        } else {
            // Keys that are not indices are stored by the superclass.
            super.transfer(key, value, cx)
        }
    }

    override suspend fun elementAt(key: JsValue?, cx: ExecutionContext): Any? {
        // The marker key yields the element count, wrapped by ErrorMessage.create, before any
        // index parsing.
        if (key == EmptyNodes.marker()) {
            return ErrorMessage.create(this.value.size)
        }
        val index = toIndex(key, cx)
        if (index != null && index >= 0 && index < value.size) {
            // Returns the stored element as is, including a hole marker.
            return value[index]
        }
        return super.elementAt(key, cx)
    }

    fun lastIndexOfNode(node: JsValue?): Int {
        return items.lastIndexOf(node)
    }

    fun removeNode(node: JsValue?): Boolean {
        return items.remove(node)
    }

    fun removeNodeAt(index: Int): JsValue? {
        return items.removeAt(index)
    }

    fun setNode(index: Int, node: JsValue?): JsValue? {
        return items.set(index, node)
    }

    override fun add(element: JsValue?): Boolean = appendNode(element)

    override fun addAll(elements: Collection<JsValue?>): Boolean = items.addAll(elements)

    override fun clear() {
        items.clear()
    }

    override fun indexOf(element: JsValue?): Int {
        return indexOfNode(element)
    }

    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun iterator(): MutableIterator<JsValue?> = items.iterator()

    override fun lastIndexOf(element: JsValue?): Int {
        return lastIndexOfNode(element)
    }

    override fun listIterator(): MutableListIterator<JsValue?> = items.listIterator()

    override fun listIterator(index: Int): MutableListIterator<JsValue?> = items.listIterator(index)

    override fun remove(element: JsValue?): Boolean {
        return removeNode(element)
    }

    override fun removeAll(elements: Collection<JsValue?>): Boolean {
        return items.removeAll(elements)
    }

    override fun removeAt(index: Int): JsValue? {
        return removeNodeAt(index)
    }

    override fun retainAll(elements: Collection<JsValue?>): Boolean {
        return items.retainAll(elements)
    }

    override fun set(index: Int, element: JsValue?): JsValue? {
        return setNode(index, element)
    }

    override val size: Int
        get() = nodeCount()

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<JsValue?> {
        return items.subList(fromIndex, toIndex)
    }

    override fun add(index: Int, element: JsValue?) {
        insertAt(index, element)
    }

    override fun addAll(index: Int, elements: Collection<JsValue?>): Boolean {
        return items.addAll(index, elements)
    }

    override fun toString(): String {
        // Elements are joined with commas using their own toString, and null elements print as
        // "null".
        return value.joinToString(",")
    }
}
