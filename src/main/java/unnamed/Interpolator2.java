/*
 * Computes a float from a keyframe, x and y arrays, and a float input.
 */
package unnamed;

public interface Interpolator2 {
    float interpolate(Keyframe keyframe, float[] x, float[] y, float f);
}
