/*
 * Gathers encoded object properties into a map keyed by property name. currentObject wraps that
 * map in a JsonObject, and snapshot returns the same live map rather than a copy.
 */
package unnamed

private open class TreeMapEncoder(
    json: AbstractTextFormat,
    nodeConsumer: (JsonElement) -> Unit
) : TreeJsonEncoder(json, nodeConsumer) {
    private val values: MutableMap<String, JsonElement> = mutableMapOf()

    override fun currentObject(): JsonElement {
        return JsonObject(values)
    }

    override fun putElement(key: String, element: JsonElement) {
        // A repeated key replaces the earlier element rather than adding a second entry.
        values[key] = element
    }

    fun snapshot(): Map<String, JsonElement> {
        return values
    }

    // Null values are left out unless explicit nulls are enabled
    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        if (value == null && !configuration.explicitNulls) return
        super.encodeNullableSerializableElement(descriptor, index, serializer, value)
    }

}
