/*
 * Suspends 1200 ms, so the splash flow lasts at least this long.
 */
package unnamed

import kotlinx.coroutines.delay

/** 最小停留时间 **/
suspend fun SplashDelayCoroutine() {
    delay(1200)
}
