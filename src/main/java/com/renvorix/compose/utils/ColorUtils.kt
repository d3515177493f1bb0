package com.renvorix.compose.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

import kotlin.math.roundToInt

/**
 * Linear mix of RGB with alpha kept. Red blended with white at ratio 0.5 gives (1, 0.5, 0.5).
 */
private fun Color.blendWith(target: Color, ratio: Float): Color =
    Color(
        red = this.red * (1f - ratio) + target.red * ratio,
        green = this.green * (1f - ratio) + target.green * ratio,
        blue = this.blue * (1f - ratio) + target.blue * ratio,
        alpha = this.alpha
    )

/** 是否为暗色（亮度 <= 0.5） */
fun Color.isDark(): Boolean = luminance() <= 0.5f

/** 将 Color 变暗或变亮 */
fun Color.next(level: Double): Color {
    // Values outside the range throw IllegalArgumentException. Negative values darken toward
    // black, positive values lighten toward white.
    require(level in -1.0..1.0) { "Level must be in [-1.0, 1.0]" }
    val fLevel = level.toFloat()
    return when {
        fLevel < 0f -> blendWith(Color.Black, -fLevel)
        fLevel > 0f -> blendWith(Color.White, fLevel)
        else -> this
    }
}

/**
 * 获取相关色族（反色 + 三个亮度变体）
 * [0] = 反色（黑或白），[1..3] = 按 isDark 决定的递进色
 */
fun Color.makeRelatedColors(): List<Color> {
    // Dark colors get lighter variants at [1] and [3] and a darker one at [2]. Light colors get
    // the mirror image.
    val dark = isDark()
    return listOf(
        if (dark) Color.White else Color.Black,
        next(if (dark) 0.5 else -0.5),
        next(if (dark) -0.5 else 0.5),
        next(if (dark) 0.7 else -0.7),
    )
}

/**
 * 转换为 #RRGGBB 格式字符串
 * @param includeAlpha 是否包含透明度前缀（#AARRGGBB）
 */
fun Color.toHex(includeAlpha: Boolean = true): String {
    val r = toHexComponent(red)
    val g = toHexComponent(green)
    val b = toHexComponent(blue)
    return if (includeAlpha) {
        val a = toHexComponent(alpha)
        "#$a$r$g$b"
    } else {
        "#$r$g$b"
    }
}

/**
 * 0.5 × 255 = 127.5 rounds to 128, giving "80". Values below 16 are padded, so 5 becomes "05".
 */
private fun toHexComponent(value: Float): String =
    (value * 255).roundToInt().toString(16).padStart(2, '0').uppercase()

/** Same as [Color.isDark], for callers that pass the color as an argument. */
@JvmName("isDarkOf")
fun isDark(color: Color): Boolean = color.isDark()

/** Same as [Color.next], for callers that pass the color as an argument. */
@JvmName("nextOf")
fun next(color: Color, level: Double): Color = color.next(level)

/** Same as [Color.makeRelatedColors], for callers that pass the color as an argument. */
@JvmName("makeRelatedColorsOf")
fun makeRelatedColors(color: Color): List<Color> = color.makeRelatedColors()
