package unnamed

import kotlinx.coroutines.delay

object RetryHelper {
    /**
     * Runs [block] up to [maxRetries] times, [delayMs] apart, until it gives a non-null result;
     * null when every try gave null.
     */
    suspend fun <T> retry(maxRetries: Int, delayMs: Long, block: suspend () -> T?): T? {
        repeat(maxRetries) { attempt ->
            block()?.let { return it }
            if (attempt < maxRetries - 1) delay(delayMs)
        }
        return null
    }
}
