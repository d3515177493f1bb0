/*
 * Suspends the current coroutine so other work on its dispatcher can run, after first throwing if
 * the coroutine's job is no longer active.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public suspend fun yieldNow(): Unit =
    suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
        val context = uCont.context
        context.ensureActive()
        // Continuations that are not dispatched have no dispatcher to yield to, so the call
        // returns Unit at once without suspending.
        val cont = uCont.intercepted() as? DispatchedContinuation<Unit>
            ?: return@sc Unit
        if (cont.dispatcher.safeIsDispatchNeeded(context))
            cont.dispatchYield(context, Unit)
        else {
            // The extra context element records whether the dispatcher skipped the dispatch, and
            // if so yieldUndispatched decides between suspending and returning Unit.
            val yieldContext = YieldContext()
            cont.dispatchYield(context + yieldContext, Unit)
            if (yieldContext.dispatchSkipped)
                return@sc if (cont.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        }
        COROUTINE_SUSPENDED
    }
