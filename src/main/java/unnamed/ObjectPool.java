package unnamed;

/**
 * Object pool interface
 */
public interface ObjectPool {

    /**
     * Gets an element from the pool.
     */
    Object acquire();

    /**
     * Returns an element to the pool.
     */
    boolean release(Object element);

    /**
     * Returns array elements to the pool.
     */
    void releaseAll(Object[] elements, int maxIndex);

}
