/*
 * Casts an untyped object to ImageDecoder.OnHeaderDecodedListener; any other type throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderCompat {

    public static ImageDecoder.OnHeaderDecodedListener toOnHeaderDecodedCallback(Object callbackCompat) {
        return (ImageDecoder.OnHeaderDecodedListener) callbackCompat;
    }

}
