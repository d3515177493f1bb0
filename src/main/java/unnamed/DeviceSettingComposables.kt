/*
 * Holds two composable lambdas, each created once as an object property: one draws
 * NavigationBarBack inside a box, and the other adds a weighted spacer to a row.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object DeviceSettingComposables {

    val navigationBarLambda: @Composable BoxScope.() -> Unit = { navigationBarContent() }
    @Composable
    private fun BoxScope.navigationBarContent() {
        NavigationBarBack()
    }

    val rowSpacerLambda: @Composable RowScope.() -> Unit = { rowSpacerContent() }
    @Composable
    private fun RowScope.rowSpacerContent() {
        // Weight 1f makes the spacer take the row's leftover width, which pushes later children
        // toward the end.
        Spacer(
            modifier = Modifier.weight(1f)
        )
    }
}
