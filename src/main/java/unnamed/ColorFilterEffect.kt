/*
 * Builds a tint colour filter for a Paint from up to three effect parameters: primary colour at
 * values[0], secondary colour at values[1] and an opacity source at values[2]. A parameter whose
 * holder is not the expected subtype reads as null. applyToPaint evaluates these against the
 * DrawState and scales both colours' alpha by the clamped opacity. Only when the primary colour's
 * RGB is all zero does it set a Modulate tint of the secondary colour. The EffectState keeps the
 * last filter and the secondary colour's hash, so a call on the same Paint with an unchanged
 * colour reuses that filter.
 */
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 颜色滤镜效果。
 *
 * AE类型: ty=20
 */
@Serializable
@SerialName("20")
class ColorFilterEffect(
    @SerialName("ef")
    override val values: List<ExpressionHolder<@Contextual AnimatableValue<@Contextual Any>>>,
    @SerialName("nm")
    override val name: String? = null,
    @SerialName("mn")
    override val matchName: String? = null,
    /** 效果索引 */
    @SerialName("ix")
    override val index: Int? = null,
    /** 效果开关 */
    @SerialName("en")
    @Serializable(with = BoolFlagSerializer::class)
    val isEnabled: Boolean = true
) : AuthBase() {

    /** 主颜色 = values[0] */
    val primaryColor: ColorValue?
        get() = (values.getOrNull(0) as? ExpressionHolder.CorrelationData)?.value

    /** 副颜色 = values[1] */
    val secondaryColor: ColorValue?
        get() = (values.getOrNull(1) as? ExpressionHolder.CorrelationData)?.value

    /** 透明度 = values[2] */
    val alphaSource: AlphaSource?
        get() = (values.getOrNull(2) as? ExpressionHolder.TopicAliasMaximum)?.value

    override fun applyToPaint(paint: Paint, animationState: DrawState, effectState: EffectState) {
        // Without an opacity source the colours keep their full alpha.
        val opacity = alphaSource?.let { AlphaResolver.toFraction(it, animationState) } ?: 1f
        // Clamping keeps the alpha product in range; for example 1.4 becomes 1 and -0.2 becomes 0.
        val safeOpacity = opacity.coerceIn(0f, 1f)
        // A missing primary colour falls back to opaque black, which then passes the black test
        // below.
        val primaryBaseColor = Color(primaryColor?.evaluateLongValue(animationState) ?: toArgbLong(Color.Black))
        // Opacity scales the colour's own alpha, for example 0.8 × 0.5 = 0.4; alpha plays no part
        // in the black test.
        val primaryColor = primaryBaseColor.copy(alpha = primaryBaseColor.alpha * safeOpacity)
        val secondaryColor = secondaryColor?.let {
            Color(it.evaluateLongValue(animationState)).let { base ->
                base.copy(alpha = base.alpha * safeOpacity)
            }
        }
        // 仅当主颜色为黑色(RGB 全为 0)时才用副颜色着色
        if (primaryColor.red == 0f && primaryColor.green == 0f && primaryColor.blue == 0f) {
            // With no secondary colour the hash is 0 and no tint is built.
            val hashCode = secondaryColor?.hashCode() ?: 0
            // 同一个 Paint 且副颜色未变化时复用缓存的 ColorFilter
            if (paint === effectState.lastPaint()) {
                val cachedHashCode = effectState.lastFilterHash()
                // A cache hit needs a stored hash equal to the current one and a non-null stored
                // filter, so a null filter is always recomputed.
                if (cachedHashCode != null && hashCode == cachedHashCode && effectState.lastColorFilter() != null) {
                    paint.colorFilter = effectState.lastColorFilter()
                    return
                }
            }
            // A null secondary colour clears any filter already on the paint.
            paint.colorFilter = secondaryColor?.let { ColorFilter.tint(it, BlendMode.Modulate) }
            // The hash and filter are stored only after the paint is updated, so the next
            // comparison sees what was actually applied.
            effectState.updateFilterHash(hashCode)
            effectState.updateColorFilter(paint.colorFilter)
        }
    }

    /**
     * Each value holder is copied, so animating the copy does not touch this effect's holders; the
     * scalar fields are passed through unchanged.
     */
    override fun deepCopy(): AuthBase {
        return ColorFilterEffect(values.map { it.copy() }, name, matchName, index, isEnabled)
    }
}
