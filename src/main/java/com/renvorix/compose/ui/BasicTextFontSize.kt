package com.renvorix.compose.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 全局默认内边距 */
val defaultPaddingSize = 16.dp

/**
 * One weight and one color; each property is a TextStyle of that weight and color at a font size
 * (vN is N sp). Each style is built on first read and kept.
 */
class BasicTextFontSize(private val fontWeight: FontWeight, private val color: Color) {

    private fun style(size: Int) = TextStyle(color = color, fontSize = size.sp, fontWeight = fontWeight)

    val v8: TextStyle by lazy { style(8) }
    val v10: TextStyle by lazy { style(10) }
    val v12: TextStyle by lazy { style(12) }
    val v14: TextStyle by lazy { style(14) }
    val v16: TextStyle by lazy { style(16) }
    val v18: TextStyle by lazy { style(18) }
    val v20: TextStyle by lazy { style(20) }
    val v24: TextStyle by lazy { style(24) }
    val v40: TextStyle by lazy { style(40) }

    /** 小号 (10sp) */
    val mini: TextStyle get() = v10
    /** 默认 (14sp) */
    val default: TextStyle get() = v14
    /** 大号 (18sp) */
    val large: TextStyle get() = v18
}
