/*
 * Declares a buffered byte reader that is both a Source2 and a NIO ReadableByteChannel. It offers
 * reads of bytes, shorts, ints and longs in both byte orders, decimal longs, strings, lines, byte
 * strings and arrays. It can also request, require, skip or peek at data ahead.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource
extends Source2,
ReadableByteChannel {
    public String readString(long byteCount);

    public int readIntLe() throws EOFException;

    public Buffer buffer();

    public String readLine();

    public long readLongLe() throws EOFException;

    public InputStream inputStream();

    public short readShortLe() throws EOFException;

    /**
     * request reports with a boolean whether byteCount bytes are available, while require signals
     * a shortfall by throwing EOFException.
     */
    public boolean request(long byteCount);

    public long readDecimalLong() throws EOFException;

    public void require(long byteCount) throws EOFException;

    public void readFully(Buffer sink, long byteCount) throws EOFException;

    public boolean exhausted();

    public String readLine(long limit) throws EOFException;

    public BufferedSource peek();

    public byte readByte() throws EOFException;

    public void readFully(byte[] sink) throws EOFException;

    public int readInt() throws EOFException;

    public long readLong() throws EOFException;

    public short readShort() throws EOFException;

    public ByteString readByteString(long byteCount) throws EOFException;

    public void skip(long byteCount);

    public byte[] readByteArray();
}
