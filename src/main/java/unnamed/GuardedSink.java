/*
 * Wraps an okio Sink so that IOExceptions from write, flush or close go to the onError callback
 * instead of being thrown. After any failure, later writes throw nothing and discard their bytes.
 */
package unnamed;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class GuardedSink implements Sink {
    public final Sink delegate;
    public final Function1 onError;
    public boolean failed;

    public GuardedSink(Sink delegate, Function1 onError) {
        this.delegate = delegate;
        this.onError = onError;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (this.failed) {
            // Skipping consumes the bytes, so the caller's buffer still shrinks by byteCount as if
            // they had been written.
            source.skip(byteCount);
            return;
        }
        try {
            this.delegate.write(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public void flush() {
        // Unlike write, flush and close never check the failed flag; they still reach the delegate
        // after a failure.
        try {
            this.delegate.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        try {
            this.delegate.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
