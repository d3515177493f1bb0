/*
 * passThrough returns the builder unchanged and ignores the state argument.
 */
package unnamed;

public abstract class ResultUtils {

    public static final ComponentRegistry.Builder passThrough(ComponentRegistry.Builder builder, PlatformConfig.State state) {
        return builder;
    }
}
