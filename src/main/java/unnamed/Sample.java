/*
 * Immutable timing sample of one thread: start, end and duration in nanoseconds, plus its stack
 * frames and events.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Sample {
   public final long startNanos;
   public final long endNanos;
   /**
    * Stored as passed; the constructor does not check it against endNanos minus startNanos.
    */
   public final long durationNanos;
   public final List stackFrames;
   public final long threadId;
   public final List events;

   public Sample(long startNanos, long endNanos, long durationNanos, List stackFrames, long threadId, List events) {
      this.startNanos = startNanos;
      this.endNanos = endNanos;
      this.durationNanos = durationNanos;
      // Read-only views over the caller's lists; a null list throws NullPointerException.
      this.stackFrames = Collections.unmodifiableList(stackFrames);
      this.threadId = threadId;
      this.events = Collections.unmodifiableList(events);
   }

}
