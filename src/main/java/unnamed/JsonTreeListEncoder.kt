package unnamed

/**
 * Collects encoded elements into a JSON array, using each element's index as its key.
 */
private class JsonTreeListEncoder(json: AbstractTextFormat, nodeConsumer: (JsonElement)-> Unit) :
    TreeJsonEncoder(json, nodeConsumer, null) {

    val elements = ArrayList<JsonElement>()

    override fun buildElement(): JsonElement = JsonArrayData(elements)

    override fun putElement(key: String, element: JsonElement) {
        // The key is the index from elementKey. add() needs index <= size, so elements must arrive
        // in index order or this throws IndexOutOfBoundsException.
        val parseInt = key.toInt()
        elements.add(parseInt, element)
    }

    override fun elementKey(descriptor: SerialDescriptor, index: Int): String {
        return index.toString()
    }
}
