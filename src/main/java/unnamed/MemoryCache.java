package unnamed;

import java.util.Map;

/**
 * Keyed in-memory cache of images; each entry's size is the value passed to put.
 */
public interface MemoryCache {

    /**
     * Gets the cache size.
     */
    long getSize();

    /**
     * Gets the max size of the cache.
     */
    long getMaxSize();

    void setMaxSize(long value);

    boolean containsKey(CacheModel.Key key);

    /**
     * Get a cache value for [key].
     */
    CacheModel.Value get(CacheModel.Key key);

    /**
     * Set a cache value for [key].
     */
    void put(CacheModel.Key key, Image image, Map extras, long size);

    void trimToSize(long size);

    /**
     * Clear all values.
     */
    void clear();

    long getUsage();
}
