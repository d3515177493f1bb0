/*
 * Keeps one shared BoxScope composable lambda that draws NavigationBarBack.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object NavigationBarSingletons2 {
  val navigationBarLambda: @Composable BoxScope.() -> Unit = @Composable {
    NavigationBarBack()
  }
}
