/*
 * Declares access to raw and payload ByteStrings and a reset, with an empty Companion singleton.
 */
package unnamed;

import okio.ByteString;

public interface BinaryPayload {

    Companion COMPANION = Companion.INSTANCE;

    ByteString getBytes();

    ByteString getPayload();

    void reset();

    public final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

}
