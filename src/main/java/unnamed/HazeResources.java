/*
 * Holds one resource identifier in a mutable static int field.
 */
package unnamed;

public abstract class HazeResources {
    public static int haze_noise = 2131165321;
}
