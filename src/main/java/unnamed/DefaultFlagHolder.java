/*
 * Holds one process-wide MutableStateFlow of Boolean that starts as false, and a BITS constant
 * that the static initializer sets to 8.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DefaultFlagHolder {
    public static final DefaultFlagHolder INSTANCE = new DefaultFlagHolder();
    public static final MutableStateFlow<Boolean> flag = StateFactory.create(Boolean.FALSE);
    public static final int BITS;

    static {
        BITS = 8;
    }

    public final MutableStateFlow<Boolean> getFlag() {
        return flag;
    }
}
