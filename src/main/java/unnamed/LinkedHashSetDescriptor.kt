package unnamed

/**
 * Descriptor of a LinkedHashSet whose elements are described by [elementDesc].
 */
class LinkedHashSetDescriptor(elementDesc: TypeDescriptor) : CollectionDescriptor(elementDesc) {
    /**
     * Fixed name; instances differ only by their element descriptor.
     */
    override val serialName: String
        get() = "kotlin.collections.LinkedHashSet"
}
