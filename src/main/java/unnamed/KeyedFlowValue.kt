/*
 * A step that pairs a key with another step and runs that wrapped step when evaluated.
 */
package unnamed

class KeyedFlowValue(
    val key: JsValue?,
    val value: Step,
) : Step() {
    /**
     * A resumable wrapped step is bound to the key's text; a null key binds as "null".
     */
    init {
        (value as? Resumable)?.bind(key.toString())
    }

    override suspend fun fetch(context: ExecutionContext): JsValue {
        return value.execute(context)
    }
}
