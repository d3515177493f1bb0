/*
 * Defines a row-scoped composable slot that shows the localized send text in the
 * AppText.bold.surface.v14 style.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renvorix.compose.ui.AppText

val barLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(AppResources.StringRes.textSend),
        style = AppText.bold.surface.v14,
    )
}
