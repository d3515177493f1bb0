package unnamed

/**
 * Vertical chain layout implementation
 *
 * This class represents the configuration and rules for arranging
 * widgets in a vertical chain layout
 */
class VerticalChainLayout(
    chainState: ChainState
) : SpreadLayoutWidget(chainState, ChainState.LayoutType.VERTICAL_CHAIN) {

    override fun apply() {
        // This pass finishes for every widget before any linking starts. The !! throws if a widget
        // has no node.
        for (widget in W0()) {
            val node = V0().d(widget)
            node!!.t()
        }

        var firstWidgetNode: Node? = null
        var lastWidgetNode: Node? = null

        // Iterate through widgets and set up connections
        for (widget in W0()) {
            val currentNode = V0().d(widget)

            // Setup first widget's position
            if (firstWidgetNode == null) {
                firstWidgetNode = currentNode

                // Connect first widget to the specified anchor, or to the parent
                when {
                    // Z() takes precedence over Y(). The keyed fallback runs only when both are
                    // null.
                    Z() != null -> currentNode!!.M0(Z()!!)
                        .h0(S()).j0(T())

                    Y() != null -> currentNode!!.L0(Y()!!)
                        .h0(S()).j0(T())

                    else -> {
                        val trKey = currentNode!!.getKey().toString()
                        currentNode.M0(0)
                            .i0(f1(trKey)).k0(e1(trKey))
                    }
                }
            }

            // Connect current widget to previous widget
            if (lastWidgetNode != null) {
                val lastKey = lastWidgetNode.getKey().toString()
                val currentKey = currentNode!!.getKey().toString()

                lastWidgetNode.o(currentNode.getKey()!!)
                    .i0(d1(lastKey)).k0(c1(lastKey))

                currentNode.L0(lastWidgetNode.getKey()!!)
                    .i0(f1(currentKey)).k0(e1(currentKey))
            }

            // Optional per-widget value; -1 means unset
            val alpha = g1(widget.toString())
            if (alpha != -1f) {
                currentNode!!.D0(alpha)
            }

            lastWidgetNode = currentNode
        }

        // Setup last widget's position
        if (lastWidgetNode != null) {
            when {
                // C() takes precedence over B(). The keyed fallback with 0 runs only when both are
                // null.
                C() != null -> lastWidgetNode.o(C()!!)
                    .h0(I()).j0(J())

                B() != null -> lastWidgetNode.n(
                    B()!!
                ).h0(I()).j0(J())

                else -> {
                    val trKey = lastWidgetNode.getKey().toString()
                    lastWidgetNode.n(0)
                        .i0(d1(trKey)).k0(c1(trKey))
                }
            }
        }

        // Configure spread behavior
        if (firstWidgetNode == null) return

        // Only applied when it differs from 0.5
        if (a1() != 0.5f) {
            firstWidgetNode.Q0(a1())
        }

        // Configure spread style
        when (b1()) {
            // SPREAD, SPREAD_INSIDE and PACKED map to 0, 1 and 2.
            ChainState.SpreadStyle.SPREAD -> firstWidgetNode.C0(0)
            ChainState.SpreadStyle.SPREAD_INSIDE -> firstWidgetNode.C0(1)
            ChainState.SpreadStyle.PACKED -> firstWidgetNode.C0(2)
        }
    }
}
