/*
 * Creates a platform Typeface.CustomFallbackBuilder starting from the given FontFamily, making a
 * new builder on each call.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

public abstract class FontFallbacks {
    public static Typeface.CustomFallbackBuilder createFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }
}
