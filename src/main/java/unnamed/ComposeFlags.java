package unnamed;

public abstract class ComposeFlags {
    /**
     * Read once at class load, so later changes to debuggable are not seen.
     */
    public static final boolean IS_RELEASE = !AppActions.isDebuggable();

    public static final boolean getIS_RELEASE() {
        return ComposeFlags.IS_RELEASE;
    }
}
