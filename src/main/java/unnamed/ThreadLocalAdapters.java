package unnamed;

public abstract class ThreadLocalAdapters {
   public static final ContextElement threadLocalElement(ThreadLocal threadLocal, Object value) {
       // ThreadLocalElement takes value first, which is the reverse of this method's order.
       return new ThreadLocalElement(value, threadLocal);
   }
}
