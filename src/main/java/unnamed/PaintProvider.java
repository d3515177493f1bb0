/*
 * Exposes animated values for background, outline and text paints and a color filter, plus a
 * drawer function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PaintProvider {

    AnimatedValue getBackgroundPaint();

    Function2 getDrawer();

    AnimatedValue getOutlinePaint();

    AnimatedValue getTextPaint();

    AnimatedValue getColorFilter();

}
