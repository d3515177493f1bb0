package unnamed;

/**
 * A stateless [CallbackTypes.Callback] singleton.
 */
public final class NoOpCallback implements CallbackTypes.Callback {

    /**
     * Shared instance; the class holds no state, so one is enough.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
