/*
 * Easing curve defined by the two inner control points of a cubic Bezier that runs from (0,0) to
 * (1,1). transform uses bisection to find the curve parameter whose x equals the input fraction,
 * then returns the curve's y at that parameter.
 */
package unnamed;

import androidx.compose.animation.core.Easing;

public final class CubicBezierEasing implements Easing {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;
   public final boolean isLinear;

   public CubicBezierEasing(float x1, float y1, float x2, float y2) {
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
      // When each control point lies on the diagonal within 1e-4, the curve is treated as y = x
      // and transform skips the search.
      this.isLinear = Math.abs(this.x1 - this.y1) < 1.0E-4F && Math.abs(this.x2 - this.y2) < 1.0E-4F;
   }

   public final float bezierCoordinate(float p1, float p2, float t) {
      float u = 1 - t;
      // Cubic Bezier with end coordinates fixed at 0 and 1, so only the two inner control values
      // vary.
      return 3 * p1 * u * u * t + 3 * p2 * u * t * t + t * t * t;
   }

   @Override
   public float transform(float fraction) {
      // Fractions at or beyond 0 and 1 are returned unchanged.
      if (!this.isLinear && fraction > 0 && fraction < 1) {
         float t1 = 0;
         float t2 = 1;
         // bisect on t until the curve's x matches the fraction
         while (true) {
            float tc = (t1 + t2) / 2;
            float delta = bezierCoordinate(this.x1, this.x2, tc);
            if (Math.abs(fraction - delta) < 1.0E-4F) {
               return bezierCoordinate(this.y1, this.y2, tc);
            }
            // Example with controls (0.25, 0.1, 0.25, 1) and fraction 0.5: tc = 0.5 gives x =
            // 0.3125, which is below 0.5, so the search narrows to [0.5, 1].
            if (delta < fraction) {
               t1 = tc;
            } else {
               t2 = tc;
            }
         }
      } else {
         return fraction;
      }
   }
}
