/*
 * Immutable pairing of a Payload with start and end times; the order of the two times is not
 * checked.
 */
package unnamed;

public final class TimedValue {
   public final Payload value;
   public final long startTime;
   public final long endTime;

   public TimedValue(Payload value, long startTime, long endTime) {
      this.value = value;
      this.startTime = startTime;
      this.endTime = endTime;
   }
}
