/*
 * Holds shared, stateless accessor objects. They pass byte reads and writes of one to four bytes
 * at index i straight to the Segment's own methods. delegatingGetter answers reads through
 * byteGetter, so both return the same byte.
 */
package unnamed

object SegmentAccessors {

   val byteGetter: ByteGetter = object : ByteGetter {
      override fun get(segment: Segment, i: Int): Byte = segment.getByte(i)
   }
   val byteSetter: ByteSetter = object : ByteSetter {
      override fun set2(segment: Segment, i: Int, b1: Byte, b2: Byte) {
         segment.set2(i,b1,b2)
      }
      override fun set4(segment: Segment, i: Int, b1: Byte, b2: Byte, b3: Byte, b4: Byte) {
         segment.set4(i,b1,b2,b3,b4)
      }
      override fun set3(segment: Segment, i: Int, b1: Byte, b2: Byte, b3: Byte) {
         segment.set3(i,b1,b2,b3)
      }
      override fun set1(segment: Segment, i: Int, b1: Byte) {
         segment.set1(i,b1)
      }
   }

   val delegatingGetter: CompositeSignal = object : CompositeSignal {
      override fun get(segment: Segment, i: Int): Byte = byteGetter.get(segment, i)
   }
}
