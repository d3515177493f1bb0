package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DefaultFlagHolder {
    public static final DefaultFlagHolder INSTANCE = new DefaultFlagHolder();
    /**
     * This is a process-wide flag that starts as false.
     */
    public static final MutableStateFlow<Boolean> flag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final int BITS;

    static {
        BITS = 8;
    }

    public final MutableStateFlow<Boolean> getFlag() {
        return flag;
    }
}
