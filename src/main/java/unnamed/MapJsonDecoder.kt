/*
 * Decodes a JsonObject as a map by presenting 2n elements for n keys. Even positions yield the key
 * as a primitive, and odd positions yield that key's value. decodeElementIndex advances the shared
 * position. G reads that position, so each G call must follow its matching index call.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * `Map<K, V>` 的 JSON 树解码器。
 *
 * 按 key、value 交替的顺序解码 JsonObject：偶数索引为 key，奇数索引为对应的 value。
 */
class MapJsonDecoder(json: Json, private val valueNode: JsonObject) :
    JsonTreeDecoder(json, valueNode) {

    /**
     * Keys are captured once, in the object's iteration order. U() already works here because
     * valueNode is a constructor property.
     */
    private val keys: List<String> = U().keys.toList()
    /**
     * For example, {"a":1,"b":2} gives 4 elements.
     */
    private val elementCount = keys.size * 2
    /**
     * Starts at -1 so that the first call returns 0.
     */
    private var position = -1

    override fun U(): JsonObject = valueNode

    /**
     * With 4 elements, this returns 0, 1, 2 and 3, then DECODE_DONE. An empty object returns
     * DECODE_DONE at once.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return if (position < elementCount - 1) {
            position++
            position
        } else {
            CompositeDecoder.DECODE_DONE
        }
    }

    /**
     * The branch depends on the current position, not on the tag.
     */
    override fun G(tag: String): JsonElement {
        // 偶数位置解码 key，直接以 tag 作为原始值；奇数位置解码 tag 对应的 value
        return if (position % 2 == 0) JsonPrimitive(tag)
        else U().getValue(tag)
    }

    /**
     * Dividing by two maps indices 2 and 3 to keys[1], so a key and its value share the same tag.
     */
    override fun A(descriptor: SerialDescriptor, i: Int): String = keys[i / 2]

    override fun endStructure(descriptor: SerialDescriptor) {
        // no-op
    }
}
