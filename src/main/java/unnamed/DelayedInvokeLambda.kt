/*
 * Runs the given suspend function in the caller's scope, passing the invokable and the delay.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.delayedInvoke(function: suspend CoroutineScope.(Invokable, Long) -> Any?, it: Invokable, time: Long) {
    function(this@delayedInvoke, it, time)
}
