/*
 * Reduces a start value and an end value to one float, with a shared default reached through the
 * companion.
 */
package unnamed;

public interface FloatInterpolator {
   /**
    * Alias of Companion.INSTANCE, so COMPANION.getDefault() and Companion.DEFAULT return the same
    * object.
    */
   FloatInterpolator.Companion COMPANION = FloatInterpolator.Companion.INSTANCE;

   float interpolate(float start, float end);

   public static final class Companion {
      public static final FloatInterpolator.Companion INSTANCE;
      /**
       * Built once, when Companion is first initialized, and shared by all users.
       */
      public static final FloatInterpolator DEFAULT;

      static {
         FloatInterpolator.Companion companion = new FloatInterpolator.Companion();
         INSTANCE = companion;
         // both constructor arguments left at their defaults
         DEFAULT = new DefaultMouseWheelScaleCalculator();
      }

      public final FloatInterpolator getDefault() {
         return DEFAULT;
      }
   }
}
