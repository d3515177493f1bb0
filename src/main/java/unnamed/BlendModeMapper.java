/*
 * Maps a layer's byte blend-mode code to a Compose BlendMode. It tests the code against sixteen
 * named layer modes in turn, from normal through luminosity, and returns the Compose mode of the
 * same name for the first match. Any other code falls back to source-over.
 */
package unnamed;

import androidx.compose.ui.graphics.BlendMode;

public abstract class BlendModeMapper {

    /**
     * Returns the BlendMode as its int value. Because the checks run in order and return at once,
     * if two companion modes matched the same byte, the earlier check would decide the result.
     */
    public static final int toBlendMode(byte mode) {
        // Normal maps to SrcOver, which draws the layer over what is beneath without any special
        // mixing.
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.normal())) {
            return BlendMode.Companion.getSrcOver_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.multiply())) {
            return BlendMode.Companion.getMultiply_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.screen())) {
            return BlendMode.Companion.getScreen_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.overlay())) {
            return BlendMode.Companion.getOverlay_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.darken())) {
            return BlendMode.Companion.getDarken_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.lighten())) {
            return BlendMode.Companion.getLighten_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.colorDodge())) {
            return BlendMode.Companion.getColorDodge_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.colorBurn())) {
            return BlendMode.Companion.getColorBurn_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.hardLight())) {
            return BlendMode.Companion.getHardlight_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.softLight())) {
            return BlendMode.Companion.getSoftlight_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.difference())) {
            return BlendMode.Companion.getDifference_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.exclusion())) {
            return BlendMode.Companion.getExclusion_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.hue())) {
            return BlendMode.Companion.getHue_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.saturation())) {
            return BlendMode.Companion.getSaturation_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.color())) {
            return BlendMode.Companion.getColor_0nO6VwU();
        }
        if (LayerBlendMode.matches(mode, LayerBlendMode.Companion.luminosity())) {
            return BlendMode.Companion.getLuminosity_0nO6VwU();
        }
        // A byte that matches none of the sixteen modes, such as an unknown code, gets SrcOver,
        // the same result as normal.
        return BlendMode.Companion.getSrcOver_0nO6VwU();
    }
}
