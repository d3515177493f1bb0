package unnamed;

public abstract class ComposeFlags {
    /**
     * Read once at class load, so later changes to debuggable are not seen.
     */
    public static final boolean IS_RELEASE = !AppActions.isDebuggable();

    /**
     * Whether verbose logging goes with the log switch. The same value as IS_RELEASE, which holds
     * in debuggable builds (AppActions.isDebuggable is true for a non-debuggable app).
     */
    public static final boolean ENABLED = IS_RELEASE;

    public static final boolean getIS_RELEASE() {
        return ComposeFlags.IS_RELEASE;
    }
}
