/*
 * Positions each widget in the state's list by resetting it and then setting one horizontal and
 * one vertical anchor from whichever constraints are present.
 */
package unnamed

class AlignVerticallyState(state: ChainState) : ConstraintWidget2(state, ChainState.LayoutType.ALIGN_VERTICALLY) {

    val bias=0.5f
    override fun apply() {

        for (view in widgets) {
            // The non-null assertion throws if the container has no widget for a listed view.
            val widget = container.getWidget(view)!!
            widget.reset()
            // Left wins over top, and with neither set the widget gets left 0.
            if (left != null) {
                widget.left = left!!
            } else if (top != null) {
                widget.top = top!!
            } else {
                widget.left = 0
            }
            // Right wins over bottom, and with neither set the widget gets bottom 0.
            if (right != null) {
                widget.right = right!!
            } else if (bottom != null) {
                widget.bottom = bottom!!
            } else {
                widget.bottom = 0
            }
            if (bias != 0.5f) {
                widget.setBias(bias)
            }
        }
    }
}
