/*
 * Names the three states a step can show.
 */
package com.renvorix.compose.ui.show

enum class StepMode {
    /**
     * 活跃/完成
     */
    Active,

    /**
     * 未完成
     */
    Inactive,

    /**
     * 正在进行
     */
    Running
}
