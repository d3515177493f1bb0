package unnamed

/**
 * Simple implementation of an object pool using an array.
 */
class ObjectPool2(maxPoolSize: Int) : ObjectPool {
    private var size = 0
    private var pool: Array<Any?>

    /**
     * Creates a simple object pool.

     * @param maxPoolSize The maximum number of instances of the pool to retain.
     */
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): Any? {
        // Last in, first out: the most recently released instance is returned first.
        return if (size > 0) {
            val itemIndex = --size
            val item = pool[itemIndex]
            // The slot is cleared so the pool keeps no reference to a handed-out instance.
            pool[itemIndex] = null
            item
        } else {
            null
        }
    }

    /**
     * Returns false when full, and the instance is not kept. There is no duplicate check, so one
     * instance released twice can be acquired twice.
     */
    override fun release(instance: Any?): Boolean {
        if (size < pool.size) {
            pool[size++] = instance
            return true
        }
        return false
    }

    override fun releaseAll(variables: Array<Any?>, len: Int) {
        var len = len
        // len is clamped to the array length. Instances that do not fit once the pool is full are
        // skipped.
        if (len > variables.size) {
            len = variables.size
        }
        for (i in 0..len - 1) {
            val instance = variables[i]
            if (size < pool.size) {
                pool[size++] = instance
            }
        }
    }
}
