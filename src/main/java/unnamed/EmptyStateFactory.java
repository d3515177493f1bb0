/*
 * Creates a new DefaultAudioLevelMeter on each call and returns it as an AudioLevelMeter.
 */
package unnamed;

public abstract class EmptyStateFactory {
    public static final AudioLevelMeter create() {
        return new DefaultAudioLevelMeter();
    }
}
