package unnamed;

public interface BinaryPayload {

    /**
     * The companion instance carries no members.
     */
    Companion COMPANION = Companion.INSTANCE;

    ByteString2 getBytes();

    ByteString2 getPayload();

    void reset();

    public final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

}
