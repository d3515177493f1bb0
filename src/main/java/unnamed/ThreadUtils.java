/*
 * noop takes no arguments and does nothing.
 */
package unnamed;

public abstract class ThreadUtils {
    public static void noop() {
    }
}
