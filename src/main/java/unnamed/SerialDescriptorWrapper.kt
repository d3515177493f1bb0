/*
 * Exposes an existing serial descriptor under a different serial name. Kind, nullability,
 * annotations and every element lookup are forwarded unchanged to the wrapped descriptor. Only the
 * name differs, so equality and hashing depend on both the new name and the wrapped descriptor.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

internal class SerialDescriptorWrapper(
    override val serialName: String,
    val original: SerialDescriptor
) : SerialDescriptor {
    override val annotations: List<Annotation> get() = original.annotations
    override val isNullable: Boolean get() = original.isNullable
    override val isInline: Boolean get() = original.isInline
    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount
    /**
     * Two wrappers match only when both the name and the wrapped descriptor are equal; a plain
     * descriptor is never equal to a wrapper, even with the same name.
     */
    override fun equals(other: Any?) = this === other || other is SerialDescriptorWrapper &&
            serialName == other.serialName && original == other.original
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
    /**
     * Combines the two hashes with factor 31 so that equal wrappers, as defined by equals, always
     * hash alike.
     */
    override fun hashCode() = serialName.hashCode() * 31 + original.hashCode()
    override fun toString() = DescriptorPrinter.describe(this)
}
