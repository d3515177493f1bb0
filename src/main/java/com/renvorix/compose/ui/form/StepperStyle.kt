/*
 * Names the two stepper appearance variants, Default and Round.
 */
package com.renvorix.compose.ui.form

enum class StepperStyle {
    Default, Round
}
