/*
 * Maps a float step value to a float. Companion.DEFAULT holds one shared
 * DefaultPanToScaleTransformer, which is also reachable through COMPANION.
 */
package unnamed;

public interface Transformer {
    Companion COMPANION = Companion.INSTANCE;

    float transform(float steps);

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final DefaultPanToScaleTransformer DEFAULT = new DefaultPanToScaleTransformer();

        public final DefaultPanToScaleTransformer getDefault() {
            return DEFAULT;
        }
    }
}
