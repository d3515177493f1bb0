/*
 * Wraps a kotlinx.serialization SerialDescriptor to describe its nullable form. serialName and
 * toString append "?" and isNullable is always true, while the element queries, kind, isInline and
 * annotations all delegate to the wrapped descriptor.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
internal class NullableSerialDescriptor(
    val original: SerialDescriptor
) : SerialDescriptor, ElementNamesProvider {
    override val serialName: String = "${original.serialName}?"

    /**
     * The element names are computed once, when the wrapper is constructed, rather than on each
     * access.
     */
    override val elementNames: Set<String> = original.cachedElementNames()

    override val isInline: Boolean
        get() = original.isInline

    override val isNullable: Boolean
        get() = true

    override val elementsCount: Int
        get() = original.elementsCount

    override val kind: SerialKind
        get() = original.kind


    override fun getElementName(index: Int): String =
        original.getElementName(index)


    override fun getElementIndex(name: String): Int =
        original.getElementIndex(name)


    override fun getElementAnnotations(index: Int): List<Annotation> =
        original.getElementAnnotations(index)


    override fun getElementDescriptor(index: Int): SerialDescriptor =
        original.getElementDescriptor(index)


    override fun isElementOptional(index: Int): Boolean =
        original.isElementOptional(index)


    override val annotations: List<Annotation>
        get() = original.annotations


    /**
     * Equality depends only on the wrapped descriptor, so wrappers of equal originals match each
     * other, and a wrapper never equals a descriptor that is not itself a
     * NullableSerialDescriptor.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false
        if (original != other.original) return false
        return true
    }

    /**
     * Multiplying the original's hash by 31 keeps the result consistent with equals and usually
     * differs from the original's own hash.
     */
    override fun hashCode(): Int {
        var result = original.hashCode()
        return result * 31
    }

    override fun toString(): String {
        return "$original?"
    }
}
