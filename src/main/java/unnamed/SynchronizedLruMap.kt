/*
 * Wraps a mutable map with a reentrant lock and bounds it by maxSize. When full, it evicts
 * whichever key the delegate's key iteration yields first. Reads through get or getOrPut remove
 * and reinsert the key. With an insertion-ordered delegate such as the default mutableMapOf, that
 * makes the first key the least recently used. getOrPutSuspend adds per-key serialisation so that
 * concurrent coroutines compute one default per key.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class SynchronizedLruMap<K : Any, V : Any> (
    protected open val delegate: MutableMap<K, V> = mutableMapOf<K, V>(),
    private val maxSize: Int,
): MutableMap<K, V> {
    /**
     * Serialises getOrPutSuspend calls that share a key.
     */
    protected val singleFlight = KeyedMutex()
    protected open val lock = ReentrantLock()

    protected open fun clearDelegate() = delegate.clear()

    final override fun clear() {
        lock.withLock {
            clearDelegate()
        }
    }

    final override fun containsKey(key: K): Boolean {
        if(key === null) return false
        return lock.withLock { delegate.containsKey(key) }
    }

    final override fun containsValue(value: V): Boolean {
        if(value === null) return false
        return lock.withLock { delegate.containsValue(value) }
    }

    final override fun get(key: K): V? {
        if(key === null) return null
        return lock.withLock {
            refresh(key)
        }
    }

    /**
     * A null key bypasses the map: put runs, and its value is returned without being stored.
     */
    fun getOrPut(key: K?, put: () -> V): V? {
       if(key === null) return put()
       return lock.withLock {
           // The lock is held while put runs, so a slow factory blocks every other call on this
           // map.
           refresh(key) ?: put().also { insert(key, it) }
       }
    }

    suspend fun getOrPutSuspend(
        key: K,
        defaultValue: suspend () -> V): V {
        return singleFlight.withLock(key) {
            // get and put each take the lock separately, so defaultValue runs outside it; only the
            // per-key mutex keeps a key from being computed twice.
            this.get(key) ?: defaultValue().also { put(key, it) }
        }
    }

    /**
     * Moves an existing key to the end of the delegate's order; a missing key leaves the map
     * unchanged and yields null.
     */
    private fun refresh(key: K): V? {
        val current = removeEntry(key)
        if(current === null) return null
        insert(key, current)
        return current
    }

    final override val size: Int get() = lock.withLock { delegate.size }

    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = delegate.entries
    final override val keys: MutableSet<K>
        get() = delegate.keys

    final override fun isEmpty(): Boolean {
        return lock.withLock { delegate.isEmpty() }
    }

    final override fun put(key: K, value: V): V? {
        return lock.withLock {
            insert(key, value)
        }
    }

    final override fun putAll(from: Map<out K, V>) {
        lock.withLock {
            putEntries(from)
        }
    }

    final override val values: MutableCollection<V>
        get() = delegate.values

    final override fun remove(key: K): V? {
        if(key === null) return null
        return lock.withLock {
            removeEntry(key)
        }
    }

    private fun insert(key: K, value: V): V?{
        // With maxSize below 1 nothing is stored, and the given value is returned instead of a
        // previous one.
        if(maxSize < 1) return value
        // drop the least recently used entries until a new key fits within the limit
        while (size >= maxSize && !delegate.containsKey(key)) {
            // This re-enters the held lock through remove. It stops once the first key cannot be
            // removed. For example, with maxSize 2, keys a and b, and new key c, it evicts a.
            // Overwriting an existing key evicts nothing.
            if(remove(keys.firstOrNull()) == null) break
        }
        // Returns the key's previous value, or null when the key was new.
        return delegate.put(
            key,
            value
        )
    }

    private fun removeEntry(key: K): V? = delegate.remove(key)

    /**
     * Each entry goes through insert, so a large input evicts its own earlier entries once the
     * limit is reached.
     */
    private fun putEntries(map: Map<out K, V>){
        map.entries.forEach {
            insert(it.key, it.value)
        }
    }
}
