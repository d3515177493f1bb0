/*
 * Sorts a layout's children into WidgetGroup objects per axis and, on each axis where the layout
 * wraps its content, sizes that axis from the largest group. optimizeLayout first returns false if
 * any child fails needsResolution or is a SpaceCandidate. It then sorts children into chain,
 * guideline and unconnected lists. Those lists, and the widgets on the layout's own anchors, pass
 * through resolveGroup, which reuses, merges or creates entries in one shared groups list.
 * findGroup then looks groups up by c() to collapse pairs before the measuring step. The groups
 * list is the only state, and it is built fresh on each call.
 */
package unnamed

import java.util.ArrayList
import unnamed.ConstraintAnchor.Type
import unnamed.ConstraintWidget.DimensionBehaviour
import unnamed.ConstraintWidget.DimensionBehaviour.FIXED
import unnamed.ConstraintWidget.DimensionBehaviour.MATCH_PARENT
import unnamed.ConstraintWidget.DimensionBehaviour.WRAP_CONTENT

abstract class ConstraintSolver {

    companion object {
        /**
         * Resolves the linked group between constraintWidget's orientation and the context/previous constraintGroup.
         * This "links" both together.
         */
        fun resolveGroup(
            constraintWidget: ConstraintWidget,
            orientation: Int,
            groups: ArrayList<WidgetGroup>,
            previous: WidgetGroup?
        ): WidgetGroup? {
            // The parameter is shadowed by a var so the method can switch to a found, merged or
            // new group and still return one value.
            var previous = previous
            val direction: Int
            // Orientation 0 reads B(), and any other value reads z0(). A result of -1 skips both
            // the lookup and the early return below.
            direction = if (orientation == 0) {
                constraintWidget.B()
            } else {
                constraintWidget.z0()
            }
            // Example: groups have c() values 3 and 5, previous has c() 3 and direction is 5.
            // previous.g(orientation, group5) is called, previous leaves the list and group 5
            // becomes previous. If no group matches, previous stays as it was passed in.
            if (direction != -1 && (previous == null || direction != previous.c())) {
                val count = groups.size
                for (i in 0 until count) {
                    val group = groups[i]
                    if (group.c() == direction) {
                        if (previous != null) {
                            previous.g(orientation, group)
                            // The loop breaks right after this removal, so the shrunken list is
                            // not indexed again.
                            groups.remove(previous)
                        }
                        previous = group
                        break
                    }
                }
            } else if (direction != -1) {
                // Reached only when previous is non-null and its c() equals direction. In that
                // case previous.a() is not called and no anchor is visited.
                return previous
            }
            // previous is still null when direction was -1 or no c() matched. A guideline
            // candidate first tries the group whose c() equals c2(orientation); failing that, a
            // new WidgetGroup for this orientation is made. The chosen group is then appended to
            // groups.
            if (previous == null) {
                if (constraintWidget is GuidelineCandidate) {
                    val guidelineID = constraintWidget.c2(orientation)
                    if (guidelineID != -1) {
                        val count = groups.size
                        for (i in 0 until count) {
                            val group = groups[i]
                            if (group.c() == guidelineID) {
                                previous = group
                                break
                            }
                        }
                    }
                }
                if (previous == null) {
                    previous = WidgetGroup(orientation)
                }
                groups.add(previous)
            }
            // When a(widget) returns false, the group comes back unchanged and no anchor is
            // visited.
            if (previous.a(constraintWidget)) {
                if (constraintWidget is ChainCandidate) {
                    val parent: ChainCandidate = constraintWidget
                    val chain = parent.a2()
                    // The chain's a2() object is passed the orientation opposite to b2(): b2() 0
                    // gives 1, and any other value gives 0.
                    chain.c(if (parent.b2() == 0) 1 else 0, groups, previous)
                }
                // Orientation 0 passes the group's c() to s1 and visits L() and b0(). Other
                // orientations use Q1 and visit c0(), F() and G(). Both visit H(). Each visit
                // receives the same list and group.
                if (orientation == 0) {
                    constraintWidget.s1(previous.c())
                    constraintWidget.L().c(orientation, groups, previous)
                    constraintWidget.b0().c(orientation, groups, previous)
                } else {
                    constraintWidget.Q1(previous.c())
                    constraintWidget.c0().c(orientation, groups, previous)
                    constraintWidget.F().c(orientation, groups, previous)
                    constraintWidget.G().c(orientation, groups, previous)
                }
                constraintWidget.H().c(orientation, groups, previous)
            }
            // Never null: the early return requires a non-null previous, and a null previous is
            // replaced before this point.
            return previous
        }

        /**
         * Find a specific group in the list of available widget groups.
         * @return a WidgetGroup or null.
         */
        fun findGroup(groups: ArrayList<WidgetGroup>?, id: Int): WidgetGroup? {
            // A null list throws NullPointerException through the !!. Otherwise a linear scan
            // returns the first group whose c() equals id, or null when none does, which includes
            // an empty list.
            val count = groups!!.size
            for (i in 0 until count) {
                val group = groups[i]
                if (id == group.c()) {
                    return group
                }
            }
            return null
        }

        /**
         * Measure the layout
         *
         * @param layout    the layout
         * @param metrics   optimization metrics
         * @return true if we could measure, false otherwise
         */
        fun optimizeLayout(
            layout: ConstraintLayout,
            metrics: LinearSystem.Metrics?
        ): Boolean {
            // A single child that fails needsResolution against the layout's A() and y0(), or any
            // SpaceCandidate, ends the method with false before z2() or any grouping runs.
            val children: ArrayList<ConstraintWidget> = layout.c2()
            val count = children.size
            for (i in 0 until count) {
                val child = children[i]
                if (!needsResolution(
                        layout.A(),
                        layout.y0(),
                        child.A(),
                        child.y0()
                    )
                ) {
                    return false
                }
                if (child is SpaceCandidate) {
                    return false
                }
            }
            layout.z2()
            // Each list stays null until its first element arrives, and every later phase skips a
            // list that is still null.
            var horizontalChainsArray: ArrayList<ChainCandidate>? = null
            var horizontalGuidelines: ArrayList<ConstraintWidget>? = null
            var verticalChainsArray: ArrayList<ChainCandidate>? = null
            var verticalGuidelines: ArrayList<ConstraintWidget>? = null
            var horizontalIndependent: ArrayList<ConstraintWidget>? = null
            var verticalIndependent: ArrayList<ConstraintWidget>? = null
            // Create the chain groups and measure
            for (i in 0 until count) {
                val child = children[i]
                if (!needsResolution(
                        layout.A(),
                        layout.y0(),
                        child.A(),
                        child.y0()
                    )
                ) {
                    ConstraintLayout.h1.a(0, child, metrics, layout.y2(), LinearSystem.b.k.a())
                }
                // independent is true for chain candidates, which keeps them out of both
                // unconnected lists below.
                val independent =
                    child is ChainCandidate
                // Orientation 0 is resolved vertically, orientation 1 horizontally.
                if (child is ChainCandidate) {
                    // A b2() of 0 puts the chain in verticalChainsArray and 1 puts it in
                    // horizontalChainsArray. Any other value puts it in neither list.
                    if (child.b2() == 0) {
                        if (verticalChainsArray == null) {
                            verticalChainsArray = ArrayList()
                        }
                        verticalChainsArray.add(child)
                    }
                    if (child.b2() == 1) {
                        if (horizontalChainsArray == null) {
                            horizontalChainsArray = ArrayList()
                        }
                        horizontalChainsArray.add(child)
                    }
                }
                if (child is GuidelineCandidate) {
                    val guideline = child as GuidelineCandidate
                    // A barrier goes to one list by j2(): 0 horizontal, 1 vertical, anything else
                    // neither. A plain guideline goes to both lists, so it is resolved under both
                    // orientations.
                    if (guideline is BarrierCandidate) {
                        val barrier = guideline
                        if (barrier.j2() == 0) {
                            if (horizontalGuidelines == null) {
                                horizontalGuidelines = ArrayList()
                            }
                            horizontalGuidelines.add(guideline)
                        }
                        if (barrier.j2() == 1) {
                            if (verticalGuidelines == null) {
                                verticalGuidelines = ArrayList()
                            }
                            verticalGuidelines.add(guideline)
                        }
                    } else {
                        if (horizontalGuidelines == null) {
                            horizontalGuidelines = ArrayList()
                        }
                        horizontalGuidelines.add(guideline)
                        if (verticalGuidelines == null) {
                            verticalGuidelines = ArrayList()
                        }
                        verticalGuidelines.add(guideline)
                    }
                }
                // Horizontal unconnected widgets need i() to return null on both L() and b0(), and
                // they must be neither chains nor barriers. Plain guidelines can qualify.
                if (child.L().i() == null && child.b0().i() == null && !independent && child !is BarrierCandidate) {
                    if (horizontalIndependent == null) {
                        horizontalIndependent = ArrayList()
                    }
                    horizontalIndependent.add(child)
                }
                // The vertical test needs null from i() on c0(), G() and F(), with the same
                // exclusions for chains and barriers.
                if (child.c0().i() == null && child.G().i() == null && child.F().i() == null && !independent && child !is BarrierCandidate) {
                    if (verticalIndependent == null) {
                        verticalIndependent = ArrayList()
                    }
                    verticalIndependent.add(child)
                }
            }
            val horizontalChainsSize: Int
            val horizontalBarriersSize: Int
            val horizontalIndependentSize: Int
            val verticalChainsSize: Int
            val verticalBarriersSize: Int
            val verticalIndependentSize: Int

            // Create the chain groups and measure
            val groups = ArrayList<WidgetGroup>()
            // The horizontal pass runs in this order with orientation 0: chains, guidelines,
            // widgets on the LEFT, RIGHT and CENTER anchors, then unconnected widgets.
            if (horizontalChainsArray != null) {
                horizontalChainsSize = horizontalChainsArray.size
                for (i in 0 until horizontalChainsSize) {
                    val chain = horizontalChainsArray[i]
                    resolveGroup(
                        chain,
                        0,
                        groups,
                        null
                    )
                }
            }
            if (horizontalGuidelines != null) {
                horizontalBarriersSize = horizontalGuidelines.size
                for (i in 0 until horizontalBarriersSize) {
                    val widget =
                        horizontalGuidelines[i] as GuidelineCandidate
                    val group = resolveGroup(
                        widget,
                        0,
                        groups,
                        null
                    )
                    // group is non-null because resolveGroup returns non-null on every path. It is
                    // handed to b2 with the list, then b(groups) is called on it.
                    widget.b2(groups, 0, group)
                    group!!.b(groups)
                }
            }
            // The anchor is dereferenced with !!, so a null anchor throws. A null d() only skips
            // the block. Each entry's g() widget is resolved with orientation 0.
            val left: ConstraintAnchor? = layout.l(Type.LEFT)
            if (left!!.d() != null) {
                val anchors =
                    left.d()
                for (next in anchors!!) {
                    resolveGroup(
                        next.g(),
                        0,
                        groups,
                        null
                    )
                }
            }
            val right: ConstraintAnchor? = layout.l(Type.RIGHT)
            if (right!!.d() != null) {
                val anchors =
                    right.d()
                for (next in anchors!!) {
                    resolveGroup(
                        next.g(),
                        0,
                        groups,
                        null
                    )
                }
            }
            // CENTER is fetched again in the vertical pass, so widgets on it are resolved under
            // both orientations.
            val centerX: ConstraintAnchor? =
                layout.l(Type.CENTER)
            if (centerX!!.d() != null) {
                val anchors =
                    centerX.d()
                for (next in anchors!!) {
                    resolveGroup(
                        next.g(),
                        0,
                        groups,
                        null
                    )
                }
            }
            if (horizontalIndependent != null) {
                horizontalIndependentSize = horizontalIndependent.size
                for (i in 0 until horizontalIndependentSize) {
                    val widget: ConstraintWidget =
                        horizontalIndependent[i]
                    resolveGroup(
                        widget,
                        0,
                        groups,
                        null
                    )
                }
            }
            // The vertical pass mirrors the horizontal one with orientation 1: chains, guidelines,
            // widgets on TOP, BASELINE, BOTTOM and CENTER, then unconnected widgets.
            if (verticalChainsArray != null) {
                verticalChainsSize = verticalChainsArray.size
                for (i in 0 until verticalChainsSize) {
                    val chain = verticalChainsArray[i]
                    resolveGroup(
                        chain,
                        1,
                        groups,
                        null
                    )
                }
            }
            if (verticalGuidelines != null) {
                verticalBarriersSize = verticalGuidelines.size
                for (i in 0 until verticalBarriersSize) {
                    val widget = verticalGuidelines[i] as GuidelineCandidate
                    val group = resolveGroup(
                        widget,
                        1,
                        groups,
                        null
                    )
                    widget.b2(groups, 1, group)
                    group!!.b(groups)
                }
            }
            val top: ConstraintAnchor? = layout.l(Type.TOP)
            if (top!!.d() != null) {
                val anchors =
                    top.d()
                for (next in anchors!!) {
                    resolveGroup(
                        next.g(),
                        1,
                        groups,
                        null
                    )
                }
            }
            val baseline: ConstraintAnchor? =
                layout.l(Type.BASELINE)
            if (baseline!!.d() != null) {
                val anchors =
                    baseline.d()
                for (next in anchors!!) {
                    resolveGroup(
                        next.g(),
                        1,
                        groups,
                        null
                    )
                }
            }
            val bottom: ConstraintAnchor? =
                layout.l(Type.BOTTOM)
            if (bottom!!.d() != null) {
                val anchors =
                    bottom.d()
                for (next in anchors!!) {
                    resolveGroup(
                        next.g(),
                        1,
                        groups,
                        null
                    )
                }
            }
            val centerY: ConstraintAnchor? =
                layout.l(Type.CENTER)
            if (centerY!!.d() != null) {
                val anchors =
                    centerY.d()
                for (next in anchors!!) {
                    resolveGroup(
                        next.g(),
                        1,
                        groups,
                        null
                    )
                }
            }
            if (verticalIndependent != null) {
                verticalIndependentSize = verticalIndependent.size
                for (i in 0 until verticalIndependentSize) {
                    val widget: ConstraintWidget =
                        verticalIndependent[i]
                    resolveGroup(
                        widget,
                        1,
                        groups,
                        null
                    )
                }
            }

            // Now collapse all collapsible groups in one group
            for (i in 0 until count) {
                // For each child whose V0() is true, the groups matching its B() and z0() are
                // looked up. If both exist, left.g(0, right) and right.i(2) run and left leaves
                // the list, which reduces the count by one. If either lookup fails, nothing
                // changes.
                val widget = children[i]
                if (widget.V0()) {
                    val left = findGroup(
                        groups,
                        widget.B()
                    )
                    val right = findGroup(
                        groups,
                        widget.z0()
                    )
                    if (left != null && right != null) {
                        left.g(0, right)
                        right.i(2)
                        groups.remove(left)
                    }
                }
            }

            // The count is taken after collapsing, so merges can bring it down to one. Example:
            // two groups joined by one collapsible child leave a single group, and the method
            // returns false.
            val groupSize = groups.size
            if (groupSize <= 1) {
                // everything fits in one group. No optim. possible
                return false
            }
            // This pass runs only when A() is WRAP_CONTENT. Groups with d() equal to 1 are
            // skipped. Every other group gets h(false) and is measured with f(layout.G2(), 0). The
            // strict > keeps the first of equal widths: widths 120, 300, 300 select the second
            // group. If no width exceeds 0, the layout is left untouched.
            var matchingWidthGroup: WidgetGroup? = null
            if (layout.A() == WRAP_CONTENT) {
                var width = 0
                var i = 0
                while (i < groupSize) {
                    val group = groups[i]
                    if (group.d() == 1) {
                        i++
                        continue
                    }
                    group.h(false)
                    val w: Int = group.f(layout.G2(), 0)
                    if (w > width) {
                        width = w
                        matchingWidthGroup = group
                    }
                    i++
                }
                // r1(FIXED) and U1(width) are applied to the layout. Only the winner gets h(true);
                // every other measured group keeps the h(false) it got in the loop.
                if (matchingWidthGroup != null) {
                    layout.r1(FIXED)
                    layout.U1(width)
                    matchingWidthGroup.h(true)
                }
            }
            // The height pass mirrors the width pass. It runs when y0() is WRAP_CONTENT, skips
            // groups with d() equal to 0, measures with orientation 1, and applies P1(FIXED) and
            // m1 with the largest positive height.
            var matchingHeightGroup: WidgetGroup? = null
            if (layout.y0() == WRAP_CONTENT) {
                var height = 0
                var i = 0
                while (i < groupSize) {
                    val group = groups[i]
                    if (group.d() == 0) {
                        i++
                        continue
                    }
                    group.h(false)
                    val h: Int = group.f(layout.G2(), 1)
                    if (h > height) {
                        height = h
                        matchingHeightGroup = group
                    }
                    i++
                }
                if (matchingHeightGroup != null) {
                    layout.P1(FIXED)
                    layout.m1(height)
                    matchingHeightGroup.h(true)
                }
            }
            // The result is false when neither axis wraps, or when no group measured above 0 on a
            // wrapping axis.
            val measured = matchingWidthGroup != null || matchingHeightGroup != null
            return measured
        }

        /**
         * Return true if we the widget needs resolution via linear solver
         *
         * @param layoutHorizontalDimension Horizontal dimension behaviour of the Layout
         * @param layoutVerticalDimension   Vertical dimension behaviour of the Layout
         * @param widgetHorizontalDimension Horizontal dimension behaviour of the current widget
         * @param widgetVerticalDimension   Vertical dimension behaviour of the current widget
         * @return true if we need a linear solver resolution, false otherwise
         */
        fun needsResolution(
            layoutHorizontalDimension: DimensionBehaviour,
            layoutVerticalDimension: DimensionBehaviour,
            widgetHorizontalDimension: DimensionBehaviour,
            widgetVerticalDimension: DimensionBehaviour
        ): Boolean {
            // An axis is true for FIXED or WRAP_CONTENT. It is also true for MATCH_PARENT, but
            // only when the layout does not wrap on that axis. Any other behaviour is false.
            // Example: a MATCH_PARENT widget inside a layout that is WRAP_CONTENT on both axes
            // gives false, which stops optimizeLayout; under a FIXED layout the same widget gives
            // true.
            val horizontal = widgetHorizontalDimension == FIXED || widgetHorizontalDimension == WRAP_CONTENT ||
                (widgetHorizontalDimension == MATCH_PARENT && layoutHorizontalDimension != WRAP_CONTENT)
            val vertical = widgetVerticalDimension == FIXED || widgetVerticalDimension == WRAP_CONTENT ||
                (widgetVerticalDimension == MATCH_PARENT && layoutVerticalDimension != WRAP_CONTENT)
            return horizontal || vertical
        }
    }
}
