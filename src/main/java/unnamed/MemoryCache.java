package unnamed;

import coil3.Image;
import coil3.memory.MemoryCache.Key;
import coil3.memory.MemoryCache.Value;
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

    boolean containsKey(Key key);

    /**
     * Get a cache value for [key].
     */
    Value get(Key key);

    /**
     * Set a cache value for [key].
     */
    void put(Key key, Image image, Map extras, long size);

    void trimToSize(long size);

    /**
     * Clear all values.
     */
    void clear();

    long getUsage();
}
