package com.dradebex.cim.pages.home.sheets

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The count line of the pull sheet rolls up into place while the pull runs: at [fraction] 0 it
 * sits one line lower and transparent, at 1 in place. Outside [loading] it stays in place.
 */
fun CarouselVertical(fraction: Float, loading: Boolean): Modifier =
    if (!loading) Modifier else Modifier.graphicsLayer {
        val shown = fraction.coerceIn(0f, 1f)
        translationY = size.height * (1f - shown)
        alpha = shown
    }
