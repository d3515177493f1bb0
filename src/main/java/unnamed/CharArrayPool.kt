/*
 * Reuses char arrays as a last-in stack guarded by the instance lock; recycle keeps an array only
 * if the total pooled length stays below PoolConfig.poolSize, and obtain pops the newest or
 * allocates a new one.
 */
package unnamed

abstract class CharArrayPool {
    var pooledSize = 0
    val pool = ArrayDeque<CharArray>()

    fun recycle(array: CharArray) {
        synchronized(this@CharArrayPool) {
            if ((pooledSize + array.size) < PoolConfig.poolSize) {
                pooledSize += array.size
                pool.addLast(array)
            }
        }
    }

    fun obtain(size: Int): CharArray {
        synchronized(this@CharArrayPool) {
            val node = pool.removeLastOrNull()
            node?.let {
                pooledSize -= it.size
            }
            return node ?: CharArray(size)
        }
    }
}
