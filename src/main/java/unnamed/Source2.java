/*
 * A Closeable byte source that reads into an okio Buffer; its close is declared without checked
 * exceptions.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;

public interface Source2
extends Closeable {
    public long read(Buffer sink, long byteCount);

    @Override
    public void close();

    public Timeout timeout();
}
