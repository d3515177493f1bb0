/*
 * Holds a box-scoped composable lambda that draws NavigationBarBack within that box.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object NavigationBarLambdas {
    val content: @Composable (BoxScope.() -> Unit) = {
       this.NavigationBarBack()
    }

}
