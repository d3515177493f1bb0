package unnamed

@Suppress("LeakingThis")
private abstract class TaggedNamingEncoder : TaggedEncoder<String>() {
    abstract protected fun joinNames(parent: String, child: String): String

    protected open fun getElementName(descriptor: SerialDescriptor, index: Int): String =
        descriptor.getElementName(index)

    /**
     * Each tag is its element name joined onto the current tag, so tags carry the nested path. At
     * the root the parent is "".
     */
    final override fun SerialDescriptor.elementTag(index: Int): String =
        composeNestedName(getElementName(this, index))

    private fun composeNestedName(nestedName: String): String = joinNames(currentTagOrNull ?: "", nestedName)

    fun getPath(): String {
        // With no tags the root path is "$", otherwise the innermost tag holds the full path, e.g. "a.b" gives "$.a.b".
        if (tags.isEmpty()) return "$"
        return "$." + tags.last()
    }
}
