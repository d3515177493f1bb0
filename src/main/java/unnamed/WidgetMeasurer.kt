package unnamed

import java.util.HashSet

abstract class WidgetMeasurer: GuidelineCandidate() {
    var padding = 0
    var width = 0
    var minWidth = 0
    var minHeight = 0

    var maxWidth = 0
    var maxHeight = 0
    var resolvedWidth = 0
    var resolvedHeight = 0
    var isDirty = false

    var contentWidth = 0
    var contentHeight = 0

    var layoutContainer: jd0.c? = null
    var measureOptions: jd0.b = jd0.b()

    /**
     * Stops at the first child found in widgets; with no children it returns false.
     */
    fun containsWidget(widgets: HashSet<qr1?>): Boolean{
        for (i in 0 until childCount){
            if (widgets.contains(children[i])){
                return true
            }
        }

        return false
    }

    open fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int){

    }

    fun measureWidget(
        widget: qr1,
        horizontalBehavior: qr1.b,
        horizontalDimension: Int,
        verticalBehavior: qr1.b,
        verticalDimension: Int
    ){
        // The container is looked up through o0() only while none is stored, then reused; if it is
        // still null here, the !! below throws.
        if (layoutContainer == null && o0() != null){
            layoutContainer = (o0() as rr1).E2()
        }
        // All four inputs go into the shared measureOptions, and the measured results are read
        // back from that same object after the call.
        measureOptions.n(horizontalBehavior)
        measureOptions.v(verticalBehavior)
        measureOptions.o(horizontalDimension)
        measureOptions.w(verticalDimension)
        layoutContainer!!.a(widget, measureOptions)
        widget.U1(measureOptions.k())
        widget.m1(measureOptions.i())
        widget.l1(measureOptions.h())
        widget.a1(measureOptions.g())

    }

    fun measureChildren():Boolean{
        // Returns false and measures nothing when o0() is absent or gives no measurer.
        val measurer: jd0.c? = if (o0() != null) (o0() as rr1).E2() else null

        if (measurer == null){
            return false
        }

        for (i in 0 until childCount){
            val child = children[i]

            // Null children and ChainCandidate children are never measured.
            if (child != null && child !is ChainCandidate){
                var horizontalBehavior: qr1.b? = child.r(0)
                var verticalBehavior: qr1.b? = child.r(1)


                // skip a child that is MATCH_CONSTRAINT on both axes, unless a match default is 1
                if (horizontalBehavior != qr1.b.MATCH_CONSTRAINT || child.Q() == 1
                    || verticalBehavior != qr1.b.MATCH_CONSTRAINT || child.P() == 1){
                    // A MATCH_CONSTRAINT axis that gets this far is measured as WRAP_CONTENT.
                    if (horizontalBehavior == qr1.b.MATCH_CONSTRAINT){
                        horizontalBehavior = qr1.b.WRAP_CONTENT
                    }
                    if (verticalBehavior == qr1.b.MATCH_CONSTRAINT){
                        verticalBehavior = qr1.b.WRAP_CONTENT
                    }

                    measureOptions.n(horizontalBehavior!!)
                    measureOptions.v(verticalBehavior!!)
                    // The child's current dimensions are passed as the requested sizes.
                    measureOptions.o(child.B0())
                    measureOptions.w(child.w())

                    measurer.a(child, measureOptions)

                    child.U1(measureOptions.k())
                    child.m1(measureOptions.i())
                    child.a1(measureOptions.g())


                }

            }
        }


        return true
    }

    fun setWidthConstraint(value:Int){
        minWidth = value
        resolvedWidth = value
    }

    fun setHeightConstraint(value:Int){
        minHeight = value
        resolvedHeight = value
    }

    fun setAllDimensions(value: Int){
        maxWidth = value
        resolvedWidth = value
        resolvedHeight = value
    }

    fun setContentSize(contentWidth: Int, contentHeight: Int){
        this.contentWidth = contentWidth
        this.contentHeight = contentHeight

    }


}
