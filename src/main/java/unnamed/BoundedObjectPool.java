/*
 * Keeps up to maxSize spare objects in a scatter set for reuse. acquire removes and returns some
 * stored object, or null when the set is empty. release drops the object once the set already
 * holds maxSize entries.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSetKt;

public final class BoundedObjectPool {

    public final MutableScatterSet pool;
    public final int maxSize;

    public BoundedObjectPool(int maxSize) {
        this.maxSize = maxSize;
        this.pool = ScatterSetKt.mutableScatterSetOf();
    }

    public Object acquire() {
        if (pool.isNotEmpty()) {
            Object instance = pool.first();
            pool.remove(instance);
            return instance;
        }
        return null;
    }

    public void release(Object instance) {
        if (pool.getSize() < maxSize) {
            pool.plusAssign(instance);
        }
    }

}
