/*
 * Runs suspending blocks one at a time per key, while different keys proceed independently. A
 * plain lock guards a `Mutex` per key and a count of callers holding or awaiting it. Both entries
 * are dropped once the count returns to zero, so idle keys don't linger.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class KeyedMutex {
    private val lock = ReentrantLock()
    private val mutexes = mutableMapOf<Any, Mutex>()
    private val users = mutableMapOf<Any, Int>()

    public suspend fun <T> withLock(key: Any, block: suspend () -> T): T {
        val mutex = lock.withLock {
            // Counting inside the lock keeps another caller's `finally` from removing this mutex
            // while this caller waits on it.
            users[key] = (users[key] ?: 0) + 1
            mutexes.getOrPut(key, ::Mutex)
        }
        try {
            return mutex.withLock {
                block()
            }
        } finally {
            lock.withLock {
                val remaining = (users[key] ?: 1) - 1
                if (remaining == 0) {
                    users.remove(key)
                    mutexes.remove(key)
                } else {
                    users[key] = remaining
                }
            }
        }
    }
}
