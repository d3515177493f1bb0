package com.renvorix.compose.ui.form

/** 复选框形状 */
enum class CheckboxType {
    SQUARE,
    CIRCLE,
}
