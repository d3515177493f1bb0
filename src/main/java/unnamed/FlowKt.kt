/*
 * Flow helpers: a default concurrency taken from a system property (default 16, bounded to at
 * least 1), per-element mapping, flows over iterables, merging several flows into one, and
 * channel-based transforms.
 */
package unnamed

public val DEFAULT_CONCURRENCY: Int =
    SystemProps.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)

public fun <T, R> Flow<T>.mapWith(
    transform: suspend (T) -> R
): Flow<R> =
    transformValues {
        emit(transform(it))
    }

public fun <T> Iterable<T>.asFlow(): Flow<T> = IterableFlow(this)

public fun <T> merge(vararg flows: Flow<T>): Flow<T> =
    flows.asIterable().mergeAll()

public fun <T, R> Flow<T>.transformWith(
    transform: suspend FlowCollector<R>.(value: T) -> Unit,
): Flow<R> = ChannelTransformFlow(transform, this)
