/*
 * Holds an immutable pair of long offsets, start and end, exposed through plain getters; nothing
 * checks their order.
 */
package unnamed;

public final class ByteRange {
    public final long end;
    public final long start;

    public ByteRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return this.start;
    }

    public long getEnd() {
        return this.end;
    }
}
