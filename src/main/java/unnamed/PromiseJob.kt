/*
 * Lets a coroutine Job also act as a script value. Every Job and CoroutineContext member forwards
 * straight to the wrapped job. getPrototype resolves the runtime's promise class prototype, and
 * toKotlin unwraps back to that job.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.sequences.Sequence

@JvmInline
value class PromiseJob(override val value: Job): JsValue, Evaluable, Job {
    override suspend fun getPrototype(runtime: Runtime): Any? {
        // The lookup suspends and goes through the ContextHolder tied to this runtime, so the
        // prototype follows whichever runtime is passed.
        return ContextHolder.from(runtime).promiseClass.get(JsObjectsKt.getPrototypeKey(), runtime)
    }

    override fun toKotlin(runtime: Runtime): Any? {
        // Hands back the Job itself, not a completed value.
        return value
    }

    override val isActive: Boolean
        get() = value.isActive
    override val isCancelled: Boolean
        get() = value.isCancelled

    override suspend fun join() {
        return value.join()
    }

    override val children: Sequence<Job>
        get() = value.children

    override fun attachChild(child: ChildJob): ChildHandle {
        return value.attachChild(child)
    }

    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: Function1<Throwable?, Unit>): DisposableHandle {
        return value.invokeOnCompletion(onCancelling, invokeImmediately, handler)
    }

    override fun invokeOnCompletion(handler: Function1<Throwable?, Unit>): DisposableHandle {
        return value.invokeOnCompletion(handler)
    }

    override val isCompleted: Boolean
        get() = value.isCompleted

    override fun getCancellationException(): CancellationException {
        return value.getCancellationException()
    }

    /**
     * Reports the wrapped job's key, so in a context this wrapper fills the same slot as that job.
     */
    override val key: CoroutineContext.Key<*>
        get() = value.key

    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContext.Element, R>): R {
        return value.fold(initial, operation)
    }

    override fun <E: CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return value.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return value.minusKey(key)
    }

    /**
     * The combined context is built from the wrapped job, so the result holds that job rather than
     * this wrapper; minusKey behaves the same way.
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return value.plus(context)
    }

    override fun start(): Boolean {
        return value.start()
    }

    override fun toString(): String {
        // Always prints "Promise", whatever the job's state.
        return "Promise"
    }

    override fun cancel(e: CancellationException?) {
        value.cancel(e)
    }
}
