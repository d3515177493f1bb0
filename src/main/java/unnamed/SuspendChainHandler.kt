package unnamed

import kotlin.coroutines.coroutineContext

abstract class SuspendChainHandler {

    suspend fun execute(executionContext: Runtime): Any? {
        // This check runs before fetch, ahead of any fetch work.
        checkActive(coroutineContext)
        val data = fetch(executionContext)
        // A Subject result is resolved once more against the same runtime
        if (data !is Subject) return data
        return data.resolve(executionContext)
    }

    abstract suspend fun fetch(executionContext: Runtime): FetchResult
}
