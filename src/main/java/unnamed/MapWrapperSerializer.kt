/*
 * Wraps each JSON element handled for Severity.HighSeverity in a one-key object whose key is "k".
 */
package unnamed

/**
 * 将元素包装为 {"k": element}
 */
object MapWrapperSerializer : TransformingSerializer<Severity.HighSeverity>(Severity.HighSeverity.serializer()) {
    override fun transformElement(element: JsonElement): JsonElement {
        return JsonObject(mapOf("k" to element))
    }
}
