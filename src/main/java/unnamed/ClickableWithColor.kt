package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.ripple
import androidx.compose.ui.Modifier

/**
 * A click that shows the theme's coloured ripple over the clicked shape (clip before it to bound
 * the ripple).
 */
fun Modifier.clickableWithColor(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = ripple(), onClick = onClick)
