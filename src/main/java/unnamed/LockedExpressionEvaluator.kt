/*
 * Runs a suspend chain as an expression. Evaluate switches to the given runtime's coroutine
 * context and holds the mutex, so concurrent calls on one instance run one after another.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

open class LockedExpressionEvaluator(
    val runtime: Runtime,
    val expression: SuspendChainHandler
) : ExpressionEvaluator {
    val mutex = Mutex()

    override suspend fun evaluate(runtime: Runtime): JsValue {
        return withContext(runtime.coroutineContext) {
            mutex.withLock {
                evaluateExpression(runtime)
            }
        }
    }

    open suspend fun evaluateExpression(runtime: Runtime): JsValue {
        return try {
            expression.execute(runtime) as JsValue
        } catch (e: CancellationException) {
            throw e
        } catch (e: ThrowableWrapper) {
            throw e
        } catch (e: Throwable) {
            throw ThrowableWrapper("Kotlin exception occurred during JS code evaluation", cause = e)
        }
    }
}
