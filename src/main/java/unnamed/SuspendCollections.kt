/*
 * Suspends until coroutine groups finish: awaitAll returns results in input order, empty for empty
 * input; forEachSuspend joins jobs one after another.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll

 internal suspend fun awaitAll(elements: Collection<Deferred<Any?>>): List<Any?> {
    return if (elements.isEmpty()) emptyList() else elements.awaitAll()
}


internal suspend fun forEachSuspend(list: Collection<Job>) {
    list.forEach { job -> job.join() }
}
