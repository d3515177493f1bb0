/*
 * Declares a test on a Size2 value plus an emptiness check.
 */
package unnamed;

public interface Filter {

    boolean accept(Size2 size);

    boolean isEmpty();
}
