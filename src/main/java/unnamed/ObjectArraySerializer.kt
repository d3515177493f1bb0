/*
 * Serializes Array<E> through the list machinery of AbstractListSerializer. Decoding collects
 * elements into an ArrayList, and toResult turns it into a typed array with toNativeArray, which
 * needs elementClass because E is erased at runtime. Encoding reads the array's own iterator and
 * size.
 */
package unnamed

import kotlin.reflect.KClass

@PublishedApi
internal class ObjectArraySerializer<E : Any>(
    private val elementClass: KClass<E>,
    eSerializer: TypeSerializer<E>
) :
    AbstractListSerializer<E, Array<E>, ArrayList<E>>(eSerializer) {
    override val descriptor: SerialDescriptor = ArrayDescriptor(eSerializer.descriptor)
    override fun builder() = ArrayList<E>()

    override fun ArrayList<E>.builderSize(): Int = this.size

    override fun ArrayList<E>.checkCapacity(size: Int) = this.ensureCapacity(size)

    override fun Array<E>.collectionIterator(): Iterator<E> = iterator()

    override fun Array<E>.collectionSize(): Int = this.size

    override fun ArrayList<E>.insert(index: Int, element: E) {
        add(index, element)
    }

    override fun ArrayList<E>.toResult(): Array<E> = toNativeArray(elementClass)


    @Suppress("UNCHECKED_CAST")
    override fun Array<E>.toBuilder(): ArrayList<E> = ArrayList(this.asList())


}
