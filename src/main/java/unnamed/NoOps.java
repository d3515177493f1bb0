/*
 * Offers a static method whose body is empty, for use as a no-op.
 */
package unnamed;

public abstract class NoOps {

    public static void doNothing() { }
}
