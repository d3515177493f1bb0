package unnamed

class ElementMapBuilder {
    private val elements: MutableMap<String, JsonItem> = mutableMapOf<String, JsonItem>()
    fun build(): JsonNull2 {
        return JsonNull2(elements)
    }

    /**
     * A repeated key replaces the earlier element; the replaced element is returned, or null if
     * there was none.
     */
    fun put(key: String, element: JsonItem): JsonItem? {
        return elements.put(key, element)
    }
}
