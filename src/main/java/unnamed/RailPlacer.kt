/*
 * Wraps the rail width, measure scope, layout ref, placeables, vertical arrangement and state in a
 * single-argument Function1, which can be passed as a placement block. invoke forwards them, with
 * the PlacementScope, to the imported WideNavigationRail helper a.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class RailPlacer(val railWidth: Int, val measureScope: MeasureScope, val layoutRef: Ref.ObjectRef<*>, val placeables: List<Any?>, val verticalArrangement: Arrangement.Vertical, val state: State<Any?>) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        `WideNavigationRailKt$WideNavigationRailLayout$1$2`.a(railWidth, measureScope, layoutRef, placeables, verticalArrangement, state, p1)
    }
}
