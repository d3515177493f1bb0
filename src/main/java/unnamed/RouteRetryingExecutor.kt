/*
 * Runs a call by taking connections from the RoutePlanner in turn until one yields a response, the
 * planner refuses to retry, or it is canceled.
 */
package unnamed

import java.io.IOException

class RouteRetryingExecutor(
    override val routePlanner: RoutePlanner
) : ExecutionStrategy {

    // Tries planned connections one after another until one is usable, the planner gives up or it is canceled.
    override fun execute(): ExchangeResponse {
        var callException: IOException? = null
        while (!routePlanner.isCanceled()) {
            try {
                val connection = routePlanner.next()
                if (!connection.isReady) {
                    // An unready connection is processed and, on success, retried; a returned plan
                    // goes to the front of deferredPlans, so the next pass uses it first.
                    var outcome = connection.process()
                    if (outcome.isSuccess) {
                        outcome = connection.retry()
                    }
                    val nextPlan = outcome.plan
                    val error = outcome.error
                    if (error != null) throw error
                    if (nextPlan != null) {
                        routePlanner.deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return connection.response
            } catch (e: IOException) {
                // The first IOException is kept and later ones are attached as suppressed, so the
                // thrown exception carries every failed attempt.
                callException = callException?.apply { addSuppressed(e) } ?: e
                if (routePlanner.retry().not()) throw callException
            }
        }
        throw IOException("Canceled")
    }
}
