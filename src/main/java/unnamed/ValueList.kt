/*
 * Evaluates items in order and spreads iterable results from spread nodes in place. It wraps the
 * collected list through NodeFactory.
 */
package unnamed

class ValueList(val items: List<SuspendChainHandler>) : ListElement() {

    override suspend fun evaluateAll(runtime: Runtime): JsValue {
        val values = buildList<Any?> {
            for (node in items) {
                val value = node.execute(runtime) as JsValue
                if (node is SpreadNode && value is Iterable<*>) {
                    addAll(value)
                } else {
                    add(value)
                }
            }
        }
        return NodeFactory.create(values.toMutableList())
    }
}
