/*
 * Provides fixed opacity values on Opacity.Builder, each built as Opacity.HighSeverity from a
 * percent number. It also turns an Opacity into a 0–1 fraction by dividing its value at an
 * animation state by 100.
 */
package unnamed

// =========================================================
// 透明度百分比
// =========================================================

/** 完全不透明 (100%) */
val Opacity.Builder.fullPercent: Opacity get() = Opacity.HighSeverity(100f)

/** 完全透明 (0%) */
val Opacity.Builder.zeroPercent: Opacity get() = Opacity.HighSeverity(0f)

// 以下均为 0%
val Opacity.Builder.zeroPercentAlt: Opacity get() = Opacity.HighSeverity(0f)
/**
 * Like the getters around it, this yields the same 0f value as zeroPercent.
 */
val Opacity.Builder.zeroPercentAltTwo: Opacity get() = Opacity.HighSeverity(0f)
val Opacity.Builder.zeroPercentAltThree: Opacity get() = Opacity.HighSeverity(0f)
val Opacity.Builder.zeroPercentAltFour: Opacity get() = Opacity.HighSeverity(0f)

// =========================================================
// 百分比转换
// =========================================================

/**
 * 将 [Opacity] 转换为 0~1 的分数
 *
 * @param state 动画进度状态
 * @return 0.0(完全透明) ~ 1.0(完全不透明)
 */
fun Opacity.toFraction(state: AnimationPlayerState): Float =
    valueIn(state) / 100f
