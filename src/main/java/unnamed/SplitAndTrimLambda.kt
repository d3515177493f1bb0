/*
 * Splits the receiver string on the first argument and returns the pieces as a runtime array.
 */
package unnamed

suspend fun Runtime.splitAndTrimLambda(i: List<JsValue>): JsValue {
    val separate = i[0].toStringValue()
    val string = thisValue.toStringValue()
    val list: List<String> = string.split(separate)
    // An empty separator splits "ab" to ["", "a", "b", ""], and the sublist keeps ["a", "b"].
    val splitList = if (separate.isEmpty()) list.subList(1, list.size - 1) else list
    return NodeFactory.createArray(splitList.map { NodeFactory.createString(it) })
}
