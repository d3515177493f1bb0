/*
 * Casts an untyped object to the platform SegmentFinder type.
 */
package unnamed;

import android.text.SegmentFinder;

public abstract class SegmentFinderCompat {

    public static SegmentFinder toSegmentFinder(Object segmentFinder) {
        return (SegmentFinder) segmentFinder;
    }

}
