package com.renvorix.compose.ui.show

import androidx.compose.foundation.shape.RoundedCornerShape
import com.renvorix.compose.ui.AppShape

/** 标签的样式: Fill paints the accent behind white text, Outline draws only an accent border. */
enum class TagStyle(val shape: RoundedCornerShape) {
    Fill(AppShape.RC.v2),
    Outline(AppShape.RC.v2),
}
