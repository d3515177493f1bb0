package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class KeyedMutex {
    private val lock = ReentrantLock()
    private val mutexes = mutableMapOf<Any, Mutex>()

    public suspend fun <T> withLock(key: Any, block: suspend () -> T): T {
        val mutex = lock.withLock { mutexes.getOrPut(key, ::Mutex) }
        try {
            return mutex.withLock {
                block()
            }
        } finally {
            lock.withLock {
                mutexes.remove(key)
            }
        }
    }
}
