/*
 * Reads the pool size once, at class load, from the kotlinx.serialization.json.pool.size system
 * property.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {
   public static final int poolSize;

public static final int getPoolSize() {
      return poolSize;
   }

   static {
      Object result;
      try {
         String property = System.getProperty("kotlinx.serialization.json.pool.size");
         result = Result.constructor_impl(property != null ? StringsKt.toIntOrNull(property) : null);
      } catch (Throwable e) {
         result = Result.constructor_impl(ResultKt.createFailure(e));
      }

      Integer size = (Integer) (!Result.isFailure_impl(result) ? result : null);
      // A missing or non-numeric property, or an exception while reading it, yields 2097152; a
      // value of "4096" yields 4096.
      poolSize = size != null ? size : 2097152;
   }
}
