package com.renvorix.compose.ui

import androidx.compose.ui.text.font.FontWeight

/**
 * 全局文字样式: AppText.<weight>.<color>.<size>, e.g. AppText.bold.title.v18.
 */
object AppText {
    val normal = BasicTextFontWeight(FontWeight.Normal)
    val medium = BasicTextFontWeight(FontWeight.Medium)
    val bold = BasicTextFontWeight(FontWeight.Bold)

    @get:JvmName("getNormalUpper")
    val Normal get() = normal
    @get:JvmName("getMediumUpper")
    val Medium get() = medium
    @get:JvmName("getBoldUpper")
    val Bold get() = bold
}
