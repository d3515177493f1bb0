/*
 * Exposes a transform's flows, events and frame count, and seeks by frame number.
 */
package unnamed;

public interface TransformSource {
    Flow changes();

    void seek(long frameNumber);

    EventSource events();

    Flow frames();

    Flow bounds();

    int count();

    Flow dirty();

    CompottieTransform getTransform();
}
