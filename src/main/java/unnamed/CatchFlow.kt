package unnamed

class CatchFlow(private val upstream: Flow<Any?>,
                private val catchBlock: suspend (FlowCollector<Any?>, Throwable) -> Unit
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // catchBlock runs only for a non-null failure, and receives the same collector.
        collectForError(upstream, collector)?.let { e -> catchBlock.invoke(collector, e) }
    }
}
