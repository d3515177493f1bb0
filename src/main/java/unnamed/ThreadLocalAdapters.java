/*
 * Creates a coroutine context element that binds a value to a ThreadLocal; ThreadLocalElement
 * takes the value first and the ThreadLocal second.
 */
package unnamed;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadLocalElement;

public abstract class ThreadLocalAdapters {
   public static final ThreadContextElement threadLocalElement(ThreadLocal threadLocal, Object value) {
       return new ThreadLocalElement(value, threadLocal);
   }
}
