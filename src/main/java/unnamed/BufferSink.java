/*
 * Declares a buffered byte sink that is also an okio Sink and an NIO WritableByteChannel. Each
 * write method returns a BufferSink so calls can be chained. writeAll takes a Source2 and returns
 * a long, and flush is redeclared from both parents.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferSink extends Sink, WritableByteChannel {

    Buffer buffer2();

    OutputStream outputStream2();

    BufferSink write(byte[] source);

    BufferSink write(byte[] source, int offset, int byteCount);

    BufferSink writeUtf8(String string);

    BufferSink writeUtf8Range(String string, int beginIndex, int endIndex);

    BufferSink writeUtf8CodePoint(int codePoint);

    BufferSink writeByte(int b);

    BufferSink writeShort(int s);

    BufferSink writeInt(int i);

    BufferSink writeDecimalLong(long v);

    BufferSink writeHexadecimalLong(long v);

    BufferSink writeByteString(ByteString byteString);

    long writeAll(Source2 source);

    BufferSink emitCompleteSegments();

    @Override
    void flush();
}
