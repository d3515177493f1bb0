/*
 * A DataChannel that exposes a BufferSink and a BufferedSource.
 */
package unnamed;

public interface BufferedPipe extends DataChannel {

    BufferSink getBufferSink();

    BufferedSource getSource();

}
