/*
 * Rounds a float to an int, mapping NaN to 0 because Kotlin's roundToInt rejects NaN.
 */
package unnamed;

import kotlin.math.MathKt;

public abstract class FloatMath {
   public static final int roundToIntOrZero(float value) {
      return Float.isNaN(value) ? 0 : MathKt.roundToInt(value);
   }
}
