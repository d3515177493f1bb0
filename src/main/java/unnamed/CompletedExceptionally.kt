/*
 * Holds a failure cause plus an atomic 0/1 handled flag; markHandled flips it once, returning true
 * only for the first caller.
 */
package unnamed

import kotlinx.atomicfu.atomic

@PublishedApi
internal open class CompletedExceptionally(
    @JvmField public val cause: Throwable,
    handled: Boolean = false
) {
    private val _handled = atomic(if (handled) 1 else 0)
    

    public val isHandled: Boolean get() = _handled.value != 0

    public fun markHandled(): Boolean = _handled.compareAndSet(0, 1)

    override fun toString(): String = "${this::class.java.simpleName}[$cause]"
}
