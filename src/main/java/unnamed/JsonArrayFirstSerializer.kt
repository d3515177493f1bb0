/*
 * Before ElementWrapper is decoded, an array-valued element is replaced by its first item, and any
 * other element passes through unchanged.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * 用于处理data为数组情况下的转换。
 */
class JsonArrayFirstSerializer : JsonTransformingSerializer<ElementWrapper>(ElementWrapper.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // data是数组的情况下，改成取第1个。希望json没多个数据，不然就丢弃了
        return if (element is JsonArray) {
            // Given [a, b], only a is decoded, and an empty array makes first() throw
            // NoSuchElementException.
            element.first()
        } else {
            element
        }
    }
}
