package unnamed;

public abstract class ComposeFlags {
    /**
     * Read once at class load, so later changes to debuggable are not seen.
     */
    public static final boolean IS_RELEASE = !AppActions.isDebuggable();

    /**
     * Whether verbose logging goes with the log switch: in every build, since feedback sends the
     * log files that it writes.
     */
    public static final boolean ENABLED = true;

    public static final boolean getIS_RELEASE() {
        return ComposeFlags.IS_RELEASE;
    }
}
