/*
 * Lists six popover placements, each holding a function that builds a GenericShape for a given
 * Density. The function passes getShape three point functions of the shape's Size: an edge point,
 * a left point and a right point. For Bottom entries the edge point sits on y = 0 and the other
 * two 10dp below it; for Top entries the edge point sits on size.height and the other two 10dp
 * above it. Start, Center and End choose where along the width the three points fall.
 */
package com.renvorix.compose.ui.show

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * 气泡的方位
 */
enum class PopoverPlacement(val shape: (Density) -> GenericShape) {

    /**
     * Points near the left side: edge at 34.5dp, left and right at 27dp and 42dp, so 7.5dp either
     * side of the edge point.
     */
    BottomStart({
        getShape(
            it,
            { size: Size -> bottomStartEdge(it, size) },
            { size: Size -> bottomStartLeft(it, size) },
            { size: Size -> bottomStartRight(it, size) }
        )
    }),
    /**
     * Edge at size.width / 2 with the other two 7.5dp either side; a width of 200 puts the edge at
     * x = 100.
     */
    BottomCenter({
        getShape(
            it,
            { size: Size -> bottomCenterEdge(size) },
            { size: Size -> bottomCenterLeft(it, size) },
            { size: Size -> bottomCenterRight(it, size) }
        )
    }),
    /**
     * Mirror of BottomStart measured from the right: edge at width - 34.5dp, left at width - 42dp,
     * right at width - 27dp.
     */
    BottomEnd({
        getShape(
            it,
            { size: Size -> bottomEndEdge(it, size) },
            { size: Size -> bottomEndLeft(it, size) },
            { size: Size -> bottomEndRight(it, size) }
        )
    }),

    /**
     * Same x positions as BottomStart, but the edge point is at size.height and the other two at
     * size.height - 10dp.
     */
    TopStart({
        getShape(
            it,
            { size: Size -> topStartEdge(it, size) },
            { size: Size -> topStartLeft(it, size) },
            { size: Size -> topStartRight(it, size) }
        )
    }),
    /**
     * Same x positions as BottomCenter, placed against the bottom edge of the size.
     */
    TopCenter({
        getShape(
            it,
            { size: Size -> topCenterEdge(size) },
            { size: Size -> topCenterLeft(it, size) },
            { size: Size -> topCenterRight(it, size) }
        )
    }),
    /**
     * Same x positions as BottomEnd, placed against the bottom edge of the size.
     */
    TopEnd({
        getShape(
            it,
            { size: Size -> topEndEdge(it, size) },
            { size: Size -> topEndLeft(it, size) },
            { size: Size -> topEndRight(it, size) }
        )
    });

    /**
     * Point builders shared by the entries; each Dp constant goes through getSize(density) before
     * being combined with size values.
     */
    companion object {
        private fun bottomStartEdge(density: Density, size: Size): Point {
            return Point(34.5.dp.getSize(density), 0f)
        }

        /**
         * Needs no density, since the point depends only on the width.
         */
        private fun bottomCenterEdge(size: Size): Point {
            return Point(size.width / 2, 0f)
        }

        private fun bottomEndEdge(density: Density, size: Size): Point {
            return Point(size.width - 34.5.dp.getSize(density), 0f)
        }

        private fun bottomStartLeft(density: Density, size: Size): Point {
            return Point(27.dp.getSize(density), 10.dp.getSize(density))
        }

        private fun bottomCenterLeft(density: Density, size: Size): Point {
            return Point(size.width / 2 - 7.5.dp.getSize(density), 10.dp.getSize(density))
        }

        private fun bottomEndLeft(density: Density, size: Size): Point {
            // The left point lies further from the right edge than the right point (42dp against
            // 27dp), so left stays at the smaller x.
            return Point(size.width - 42.dp.getSize(density), 10.dp.getSize(density))
        }

        private fun bottomStartRight(density: Density, size: Size): Point {
            return Point(42.dp.getSize(density), 10.dp.getSize(density))
        }

        private fun bottomCenterRight(density: Density, size: Size): Point {
            return Point(size.width / 2 + 7.5.dp.getSize(density), 10.dp.getSize(density))
        }

        private fun bottomEndRight(density: Density, size: Size): Point {
            return Point(size.width - 27.dp.getSize(density), 10.dp.getSize(density))
        }

        /**
         * Shares its x with bottomStartEdge; only y changes, moving to the bottom edge.
         */
        private fun topStartEdge(density: Density, size: Size): Point {
            return Point(34.5.dp.getSize(density), size.height)
        }

        private fun topCenterEdge(size: Size): Point {
            return Point(size.width / 2, size.height)
        }

        private fun topEndEdge(density: Density, size: Size): Point {
            return Point(size.width - 34.5.dp.getSize(density), size.height)
        }

        private fun topStartLeft(density: Density, size: Size): Point {
            return Point(27.dp.getSize(density), size.height - 10.dp.getSize(density))
        }

        private fun topCenterLeft(density: Density, size: Size): Point {
            return Point(size.width / 2 - 7.5.dp.getSize(density), size.height - 10.dp.getSize(density))
        }

        private fun topEndLeft(density: Density, size: Size): Point {
            return Point(size.width - 42.dp.getSize(density), size.height - 10.dp.getSize(density))
        }

        private fun topStartRight(density: Density, size: Size): Point {
            return Point(42.dp.getSize(density), size.height - 10.dp.getSize(density))
        }

        private fun topCenterRight(density: Density, size: Size): Point {
            return Point(size.width / 2 + 7.5.dp.getSize(density), size.height - 10.dp.getSize(density))
        }

        private fun topEndRight(density: Density, size: Size): Point {
            // Pairs with topEndLeft: 15dp apart, centred on topEndEdge's x.
            return Point(size.width - 27.dp.getSize(density), size.height - 10.dp.getSize(density))
        }
    }
}
