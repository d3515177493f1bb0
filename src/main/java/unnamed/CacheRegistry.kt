/*
 * Holds a single process-wide list that collects registered Cache instances.
 */
package unnamed

import androidx.constraintlayout.core.Cache

object CacheRegistry {
    private val caches = mutableListOf<Cache>()


    /**
     * Duplicates are kept, and the ArrayList add always returns true.
     */
    fun addCache(cache: Cache): Boolean {
        return caches.add(cache)
    }
}
