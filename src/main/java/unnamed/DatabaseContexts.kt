package unnamed

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object DatabaseContexts {
    /** Queries and writes run off the main thread. */
    fun queryContext(): CoroutineContext = Dispatchers.IO
}
