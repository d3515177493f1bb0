/*
 * Matches an ArrayPattern against one list element, falling back to the default handler when the
 * index is out of range; execute does nothing and yields UndefinedValue.
 */
package unnamed

class ScriptStatement internal constructor(
    internal val destruction: ArrayPattern,
    override val default: SuspendChainHandler? = null,
) : AttributeKey {

    override suspend fun executeAt(
        index: Int,
        list: List<JsValue>,
        runtime: Runtime
    ) {
        // In range, the default is passed lazily as a cached provider, so it runs once at most
        // however often it is resolved.
        if (index in list.indices) {
            destruction.matchAsync(
                value = list[index],
                scope = null,
                parent = runtime,
                elseThis = default?.let { createCachedProvider(it::invoke) }
            )
        } else {
            // Out of range, the default is run right away and its result matched; with no default
            // the pattern gets null.
            destruction.matchAsync(
                value = default?.invoke(runtime),
                scope = null,
                parent = runtime,
                elseThis = null
            )
        }
    }


    override suspend fun execute(runtime: Runtime): JsValue {

        return UndefinedValue
    }
}
