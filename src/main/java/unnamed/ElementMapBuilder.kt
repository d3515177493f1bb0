/*
 * Collects JsonElement entries under string keys and wraps them in a JsonObject on build(). put
 * returns the element previously stored under that key, or null, and a duplicate key overwrites
 * it.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class ElementMapBuilder {
    private val elements: MutableMap<String, JsonElement> = mutableMapOf<String, JsonElement>()
    fun build(): JsonObject {
        return JsonObject(elements)
    }

    fun put(key: String, element: JsonElement): JsonElement? {
        return elements.put(key, element)
    }
}
