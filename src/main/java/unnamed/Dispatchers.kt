package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

/*
 * The dispatchers, scopes, jobs and states the code names, on kotlinx.coroutines.
 */

typealias CoroutineJob = kotlinx.coroutines.Job

object DispatcherProvider {
    fun main(): CoroutineDispatcher = Dispatchers.Main

    fun io(): CoroutineDispatcher = Dispatchers.IO

    fun default(): CoroutineDispatcher = Dispatchers.Default

    /** For long-lived repositories and loggers. */
    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun background(): CoroutineDispatcher = Dispatchers.IO
}

object AppDispatchers {
    /** Splash work ends by navigating, which must run on the main thread. */
    val launchContext: CoroutineContext get() = Dispatchers.Main

    fun io(): CoroutineDispatcher = Dispatchers.IO
}

object ScopeFactory {
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

object JobFactory {
    /** A child's failure does not cancel the other children of the scope. */
    fun newJob(): CompletableJob = SupervisorJob()
}

object StateFactory {
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

object TimeUtils {
    /** Epoch milliseconds. */
    fun now(): Long = System.currentTimeMillis()

    fun nowMillis(): Long = now()
}
