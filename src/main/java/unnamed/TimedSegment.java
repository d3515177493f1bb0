/*
 * DateTimePeriod holding start and end times in milliseconds plus an int of bits, each returned
 * unchanged by its getter.
 */
package unnamed;

public final class TimedSegment extends DateTimePeriod {
   public final long startMillis;
   public final int bits;
   public final long endMillis;

   public TimedSegment(long startMillis, int bits, long endMillis) {
      // The superclass receives null; every value this class reports comes from its own fields.
      super(null);
      this.startMillis = startMillis;
      this.bits = bits;
      this.endMillis = endMillis;
   }

   @Override
   public long getStartMillis() {
      return this.startMillis;
   }

   @Override
   public int getBits() {
      return this.bits;
   }

   @Override
   public long getEndMillis() {
      return this.endMillis;
   }
}
