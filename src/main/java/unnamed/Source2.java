package unnamed;

import java.io.Closeable;

public interface Source2
extends Closeable {
    public long read(Buffer2 sink, long byteCount);

    /**
     * Redeclared without throws, so callers do not have to handle IOException.
     */
    @Override
    public void close();

    public Timeout timeout();
}
