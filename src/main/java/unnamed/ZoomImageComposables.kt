/*
 * Draws a Painter as a childless Compose layout. Modifiers add optional accessibility semantics,
 * optional clipping and the painting itself. A measure policy that places no children sizes the
 * node to its minimum constraints. A layout-direction-aware mode replaces the caller's alignment
 * and scaling with a top-start, unscaled placement.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints

object ZoomImageComposables {

    /**
     * With layoutDirectionAware set, the alignment and contentScale arguments are ignored: the
     * painter is placed at top start, mirrored for the current layout direction, with
     * ContentScale.None.
     */
    @Composable
    fun BaseZoomImage(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = 1.0f,
        colorFilter: ColorFilter? = null,
        clipToBounds: Boolean = true,
        layoutDirectionAware: Boolean = false,
    ) {
        // Semantics are added only when a description is given, so a null description leaves the
        // node without the image role.
        val semantics = if (contentDescription != null) {
            Modifier.semantics(mergeDescendants = false) {
                applySemantics(contentDescription, this)
            }
        } else {
            Modifier
        }

        // Clipping comes before paint in the chain, so the painted content is cut to the node's
        // bounds.
        val finalModifier = modifier.then(semantics)
            .then(if (clipToBounds) Modifier.clipToBounds() else Modifier)
            .paint(
                painter = painter,
                alignment = if (layoutDirectionAware) {
                    Alignment.TopStart.mirrorForLayoutDirection(
                        direction = LocalLayoutDirection.current,
                    )
                } else {
                    alignment
                },
                contentScale = if (layoutDirectionAware) ContentScale.None else contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
            )

        Layout(
            modifier = finalModifier,
            measurePolicy = remember { EmptyMeasurePolicy },
        )
    }

    private fun applySemantics(
        contentDescription: String,
        receiver: SemanticsPropertyReceiver,
    ) {
        receiver.contentDescription = contentDescription
        receiver.role = Role.Image
    }

    private object EmptyMeasurePolicy : MeasurePolicy {
        /**
         * Takes the minimum width and height of the constraints it receives after the modifier
         * chain, including paint, has applied them.
         */
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints,
        ): MeasureResult = layout(constraints.minWidth, constraints.minHeight) {}
    }
}
