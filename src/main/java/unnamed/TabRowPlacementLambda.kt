/*
 * Packs the values captured during a subcomposed tab-row measurement into a function of
 * Placeable.PlacementScope. Invoking it passes every captured value to p in constructor order,
 * with the placement scope appended last.
 */
package unnamed

import androidx.compose.material3.p
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

class TabRowPlacementLambda(
    val measurables: List<Any?>, val scope: SubcomposeMeasureScope,
    val indicator: (Any?, Any?) -> Any?, val offsetRef: Ref.IntRef,
    val constraints: Constraints, val selectedIndex: Int,
    val tabContent: (Any?, Any?, Any?) -> Any?, val tabs: List<Any?>,
    val tabCount: Int
) : (Placeable.PlacementScope) -> Any? {
    override fun invoke(scope1: Placeable.PlacementScope) =
        p(measurables, scope, indicator, offsetRef, constraints, selectedIndex, tabContent, tabs, tabCount, scope1)
}
