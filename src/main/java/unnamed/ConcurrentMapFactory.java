/*
 * Creates a ConcurrentHashMap sized by initialCapacity and returns it as a plain Map; a negative
 * capacity throws IllegalArgumentException.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentMapFactory {
   public static final Map newConcurrentHashMap(int initialCapacity) {
      return new ConcurrentHashMap(initialCapacity);
   }
}
