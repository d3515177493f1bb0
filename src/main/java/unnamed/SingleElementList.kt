/*
 * Wraps a single element as a read-only List of size one without a backing collection; lookups
 * compare against that element, and list iterators delegate to a standard one-element list.
 */
package unnamed

@JvmInline
value class SingleElementList<T>(val element: T) : List<T> {
    override val size: Int
        get() = 1

    /**
     * Any index other than 0 throws IllegalStateException, not IndexOutOfBoundsException.
     */
    override fun get(index: Int): T = if (index == 0) element else throw IllegalStateException("Index $index is out of range 0..0")

    override fun contains(element: T): Boolean = this.element == element

    override fun containsAll(elements: Collection<T>) = elements.all { it == element }

    override fun isEmpty() = false

    override fun iterator(): Iterator<T> = iterator { yield(element) }

    override fun listIterator(): ListIterator<T> = listOf(element).listIterator()

    override fun listIterator(index: Int): ListIterator<T> = listOf(element).listIterator(index)

    override fun indexOf(element: T): Int = if (element == this.element) 0 else -1

    override fun lastIndexOf(element: T): Int = if (element == this.element) 0 else -1

    override fun subList(fromIndex: Int, toIndex: Int): List<T> {
        // Only (0,0) and (1,1), which give an empty list, and (0,1), which gives a new wrapper,
        // pass this check.
        check(fromIndex in 0..toIndex && toIndex in 0..1) { "range $fromIndex..$toIndex is out of range 0..1" }
        return if (fromIndex == toIndex) emptyList() else SingleElementList(element)
    }
}
