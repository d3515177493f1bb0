package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Adds [appendContext] to [originalContext]. The contexts are added directly unless one of them is copyable,
 * in which case both are first rebuilt element by element.
 */
fun foldCopies(originalContext: CoroutineContext, appendContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    // Both checks are always false here, since isCopyableContext never yields true, so the plain
    // sum below is the result in every call.
    val hasElementsLeft = originalContext.isCopyableContext()
    val hasElementsRight = appendContext.isCopyableContext()
    if (!hasElementsLeft && !hasElementsRight) {
        // On a key clash, the element from appendContext replaces the one from originalContext.
        return originalContext + appendContext
    }
    var leftoverContext = appendContext
    val folded = originalContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element -> result + element }
    if (hasElementsRight) {
        leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element -> result + element }
    }
    return folded + leftoverContext
}

/**
 * Creates a context for the new coroutine. It installs [Dispatchers.Default] when no dispatcher or other
 * [ContinuationInterceptor] is specified.
 */
fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    // Combine the scope's context with the given one
    val combined = foldCopies(coroutineContext, context, true)
    // Add the dispatcher if no other dispatcher or interceptor is specified
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        // Any ContinuationInterceptor counts as a dispatcher, so a custom interceptor stops
        // Dispatchers.Default from being added.
        combined + Dispatchers.Default else combined
}

/**
 * Adds [addedContext] to [context], folding both when [addedContext] is copyable.
 */
fun mergeContextWithJob(context: CoroutineContext, addedContext: CoroutineContext): CoroutineContext {
    if (!addedContext.isCopyableContext()) {
        return context + addedContext
    }
    return foldCopies(context, addedContext, false)
}

/**
 * Always returns `null`.
 */
fun CoroutineContext.coroutineName(): String? = null

/**
 * Folds over the context elements; no element marks the context as copyable, so the result is always `false`.
 */
fun CoroutineContext.isCopyableContext(): Boolean {
    return fold(false) { result, _ -> result }
}

/**
 * Walks up the caller frames until a [ContextRestoringCoroutine] is found. Stops at a [DispatchingCoroutine]
 * or when there is no caller frame.
 */
fun CoroutineStackFrame.findContextRestoringCompletion(): ContextRestoringCoroutine? {
    var frame: CoroutineStackFrame = this
    while (true) {
        // A dispatching boundary ends the search, including when the starting frame is one. The
        // starting frame itself is never returned, only callers.
        if (frame is DispatchingCoroutine) return null
        frame = frame.callerFrame ?: return null
        if (frame is ContextRestoringCoroutine) return frame
    }
}

/**
 * When [context] carries the [ContextRestoreMarker], hands [context] and [oldValue] to the nearest
 * [ContextRestoringCoroutine] among the caller frames and returns it.
 */
fun Continuation<*>.updateContextRestoringCompletion(context: CoroutineContext, oldValue: Any?): ContextRestoringCoroutine? {
    if (this !is CoroutineStackFrame) return null
    // Without the marker there is nothing to restore, so the frame walk is skipped.
    if (context[ContextRestoreMarker] == null) return null
    val completion = findContextRestoringCompletion()
    // Only a found completion records the context; otherwise null is returned and nothing is
    // stored.
    completion?.rememberContext(context, oldValue)
    return completion
}
