/*
 * Wraps an ArrayPattern. With an index accessor it matches only the list element at that index,
 * otherwise the whole value. In both cases it passes the given subject, or one built by
 * createCachedProvider from defaultValue when bd is null.
 */
package unnamed

class DestructuringWithDefault(
    private val destruction: ArrayPattern,
    private val accessor: ExpressionFunction?,
    private var defaultValue: SuspendChainHandler
): ArrayPattern {
    override val flattenedItems get() = destruction.flattenedItems

    override suspend fun matchAsync(r: JsAny?, ms: Context2, xr: ScriptRuntime, bd: Subject?) {
        // Index access destructures the list element at that index, or undefined when out of range
        if (accessor is ExpressionFunction.IndexAccess) {
            // Throws if r is null or not a List.
            val r = r as List<JsAny?>
            val value = with(accessor.index) {
                if (this < 0 || this >= r.size) UndefinedValue else r[this]
            }
            val subject = bd ?: createCachedProvider(defaultValue::invoke)

            destruction.matchAsync(value, ms, xr, subject)
        } else {
            destruction.matchAsync(r, ms, xr, bd ?: createCachedProvider(defaultValue::invoke))
        }
    }
}
