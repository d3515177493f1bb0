/*
 * Atomically adds bit flags to an AtomicInteger only if none of them is set yet.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

public fun AtomicInteger.tryAddFlags(flags: Int): Int {
    while (true) {
        val currentFlags = this.get()
        if ((currentFlags and flags) != 0) {
            // Any overlap means another caller already holds a requested bit, so nothing is
            // written.
            return 0
        }
        val combinedFlags = currentFlags or flags
        // A failed compare-and-set means the value changed in between; the loop rereads it and
        // tries again.
        if (this.compareAndSet(currentFlags, combinedFlags)) {
            return combinedFlags
        }
    }
}
