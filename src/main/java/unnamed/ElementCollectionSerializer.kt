/*
 * Abstract serializer that lets AbstractListSerializer walk any Collection by reading its own
 * iterator and size.
 */
package unnamed

import kotlinx.serialization.KSerializer

internal abstract class ElementCollectionSerializer<E>(element: KSerializer<E>) :
    AbstractListSerializer<E, Collection<E>, Any?>(element) {

    override fun Collection<E>.collectionIterator(): Iterator<E> = iterator()

    override fun Collection<E>.collectionSize(): Int = size

}
