/*
 * An IntSpan from first to last that is also marked as a BoundedSpan.
 */
package unnamed;

public final class IntRangeSpan extends IntSpan implements BoundedSpan {

    public IntRangeSpan(int first, int last) {
        super(first, last);
    }
}
