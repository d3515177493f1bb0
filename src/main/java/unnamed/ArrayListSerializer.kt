/*
 * Adapts ListLikeSerializer to List values, using an ArrayList as the builder. The builder is
 * handed back as the result without copying.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

internal class ArrayListSerializer<Element>(
    element: KSerializer<Element>
) : ListLikeSerializer<Element, List<Element>, ArrayList<Element>>(element) {
    override val descriptor: SerialDescriptor =
        ArrayListClassDescriptor(element.descriptor)

    override fun builderSize(builder: ArrayList<Element>): Int = builder.size

    override fun toResult(builder: ArrayList<Element>): List<Element> = builder

    override fun insert(builder: ArrayList<Element>, index: Int, value: Element) {
        builder.add(index, value)
    }

    /**
     * An incoming ArrayList becomes the builder itself, so later inserts change that list; any
     * other List is first copied into a new ArrayList.
     */
    override fun toBuilder(list: List<Element>): ArrayList<Element> =
        list as? ArrayList ?: ArrayList(list)

    override fun checkCapacity(builder: ArrayList<Element>, capacity: Int) {
        builder.ensureCapacity(capacity)
    }

    override fun empty(): ArrayList<Element> = ArrayList()
}
