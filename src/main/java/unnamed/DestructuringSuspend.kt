/*
 * Suspending handler that evaluates a value, destructures it into the target through the array
 * pattern, and then returns Undefined.
 */
package unnamed

class DestructuringSuspend(val destruction: ArrayPattern, private val target: Context2?, val value: SuspendChainHandler) : SuspendChainHandler() {
    override suspend fun fetch(r: Runtime): Any {
        // The cast throws ClassCastException if the evaluated value is not a JsValue.
        val arrayValue = value.execute(r) as JsValue
        destruction.matchAsync(arrayValue, target, r, null)
        return Undefined
    }
}
