/*
 * Collects flow layout settings and copies them onto a SpaceCandidate that is created lazily. The
 * setters only store values, and nothing reaches the widget until apply runs. apply creates the
 * widget, runs applyBase, then forwards orientation, wrap mode and every other setting that
 * differs from its default sentinel, and finishes with applyReferences. putDimensions registers a
 * reference key and records per-key x, y and z values in maps that are created on first use.
 */
package unnamed

import unnamed.ChainState.LayoutType

class FlowHelper(state: ChainState, type: LayoutType)
    : ConstraintWidget2(state, type) {

    private var verticalGap = 0
    private var horizontalGap = 0
    private var leftMargin = 0
    private var topMargin = 0
    private var rightMargin = 0
    private var bottomMargin = 0
    /**
     * Created by the first createWidget call and reused afterwards, so every apply configures the
     * same instance.
     */
    private var flowWidget: SpaceCandidate? = null
    /**
     * Keyed by reference key; each map stays null until a non-NaN value is stored for its axis.
     */
    var dimensionsX: HashMap<String, Float>? = null
    var dimensionsY: HashMap<String, Float>? = null
    var dimensionsZ: HashMap<String, Float>? = null
    /**
     * Unlike the settings below, the wrap mode has no sentinel and apply always forwards it.
     */
    private var wrapMode = 0
    /**
     * For the style and alignment fields below, -1 means unset, and apply does not forward them.
     */
    private var firstHorizontalStyle = -1
    private var horizontalStyle = -1
    private var verticalStyle = -1
    private var firstVerticalStyle = -1
    private var horizontalAlign = -1
    private var verticalAlign = -1
    /**
     * 2 counts as the default wrap style, so apply forwards only other values.
     */
    private var horizontalWrapStyle = 2
    private var verticalWrapStyle = 2
    /**
     * -1 means no limit was set, so apply leaves the widget's value untouched.
     */
    private var maxElementsWrap = -1
    /**
     * Starts at 0. The init block sets it to 1 for VERTICAL_FLOW, and setOrientation can later
     * override either value.
     */
    private var orientation = 0
    /**
     * The four biases start at 0.5, and apply forwards only values other than exactly 0.5f.
     */
    private var horizontalFirstBias = 0.5f
    private var verticalFirstBias = 0.5f
    private var horizontalBias = 0.5f
    private var verticalBias = 0.5f


    init {
        // Only the VERTICAL_FLOW type changes the orientation; every other type keeps 0.
        if (type == LayoutType.VERTICAL_FLOW) {
            orientation = 1
        }
    }

    /**
     * Returns the same SpaceCandidate on every call, creating it on the first.
     */
    override fun createWidget(): GuidelineCandidate {
        if (flowWidget == null) {
            flowWidget = SpaceCandidate()
        }
        return flowWidget!!
    }

    /**
     * The key must be non-null, since key!! throws before anything is recorded. The reference is
     * added even when all three values are NaN. A NaN value marks that axis as absent: for
     * example, ("a", 1f, NaN, 2f) stores a in dimensionsX and dimensionsZ but not in dimensionsY.
     */
    fun putDimensions(key: String?, x: Float, y: Float, z: Float) {
        super.addReference(key!!)
        if (!x.isNaN()) {
            if (dimensionsX == null) {
                dimensionsX = HashMap()
            }
            dimensionsX?.put(key, x)
        }
        if (!y.isNaN()) {
            if (dimensionsY == null) {
                dimensionsY = HashMap()
            }
            dimensionsY?.put(key, y)
        }
        if (!z.isNaN()) {
            if (dimensionsZ == null) {
                dimensionsZ = HashMap()
            }
            dimensionsZ?.put(key, z)
        }
    }

    fun setHorizontalBias(bias: Float) {
        this.horizontalBias = bias
    }

    fun setHorizontalAlign(align: Int) {
        this.horizontalAlign = align
    }

    override fun apply() {
        // Makes sure flowWidget exists, so none of the !! uses that follow can fail.
        createWidget()
        applyBase(flowWidget!!)
        // Orientation and wrap mode are always forwarded; each remaining setting is passed only
        // when it differs from its default, so an unchanged setting leaves the widget's value as
        // it was.
        flowWidget!!.setOrientation(orientation)
        flowWidget!!.setWrapMode(wrapMode)
        if (maxElementsWrap != -1) {
            flowWidget!!.setMaxElementsWrap(maxElementsWrap)
        }
        if (leftMargin != 0) {
            flowWidget!!.setLeftMargin(leftMargin)
        }
        if (rightMargin != 0) {
            flowWidget!!.setRightMargin(rightMargin)
        }
        if (topMargin != 0) {
            flowWidget!!.setTopMargin(topMargin)
        }
        if (bottomMargin != 0) {
            flowWidget!!.setBottomMargin(bottomMargin)
        }
        if (horizontalGap != 0) {
            flowWidget!!.setHorizontalGap(horizontalGap)
        }
        if (verticalGap != 0) {
            flowWidget!!.setVerticalGap(verticalGap)
        }
        // The base biases come from the superclass and are separate from this class's
        // horizontalBias and verticalBias.
        if (getBaseHorizontalBias() != 0.5f) {
            flowWidget!!.setBaseHorizontalBias(getBaseHorizontalBias())
        }
        if (horizontalBias != 0.5f) {
            flowWidget!!.setHorizontalBias(horizontalBias)
        }
        if (verticalBias != 0.5f) {
            flowWidget!!.setVerticalBias(verticalBias)
        }
        if (getBaseVerticalBias() != 0.5f) {
            flowWidget!!.setBaseVerticalBias(getBaseVerticalBias())
        }
        if (horizontalFirstBias != 0.5f) {
            flowWidget!!.setHorizontalFirstBias(horizontalFirstBias)
        }
        if (verticalFirstBias != 0.5f) {
            flowWidget!!.setVerticalFirstBias(verticalFirstBias)
        }
        if (verticalWrapStyle != 2) {
            flowWidget!!.setVerticalWrapStyle(verticalWrapStyle)
        }
        if (horizontalWrapStyle != 2) {
            flowWidget!!.setHorizontalWrapStyle(horizontalWrapStyle)
        }
        if (firstHorizontalStyle != -1) {
            flowWidget!!.setFirstHorizontalStyle(firstHorizontalStyle)
        }
        if (horizontalStyle != -1) {
            flowWidget!!.setHorizontalStyle(horizontalStyle)
        }
        if (verticalStyle != -1) {
            flowWidget!!.setVerticalStyle(verticalStyle)
        }
        if (firstVerticalStyle != -1) {
            flowWidget!!.setFirstVerticalStyle(firstVerticalStyle)
        }
        if (horizontalAlign != -1) {
            flowWidget!!.setHorizontalAlign(horizontalAlign)
        }
        if (verticalAlign != -1) {
            flowWidget!!.setVerticalAlign(verticalAlign)
        }
        // References are applied last, once every flow setting has been set on the widget.
        applyReferences()
    }

    fun setHorizontalFirstBias(bias: Float) {
        this.horizontalFirstBias = bias
    }

    fun setHorizontalStyle(style: Int) {
        this.horizontalStyle = style
    }

    fun setVerticalWrapStyle(style: Int) {
        this.verticalWrapStyle = style
    }

    fun setHorizontalGap(gap: Int) {
        this.horizontalGap = gap
    }

    fun setFirstVerticalStyle(style: Int) {
        this.firstVerticalStyle = style
    }

    fun setVerticalBias(bias: Float) {
        this.verticalBias = bias
    }

    fun setVerticalAlign(align: Int) {
        this.verticalAlign = align
    }

    fun setVerticalFirstBias(bias: Float) {
        this.verticalFirstBias = bias
    }

    fun setVerticalStyle(style: Int) {
        this.verticalStyle = style
    }

    fun setMaxElementsWrap(value: Int) {
        maxElementsWrap = value
    }

    /**
     * Takes precedence over the value the init block chose from the layout type.
     */
    fun setOrientation(value: Int) {
        orientation = value
    }

    fun setBottomMargin(margin: Int) {
        this.bottomMargin = margin
    }

    fun setLeftMargin(margin: Int) {
        this.leftMargin = margin
    }

    fun setTopMargin(margin: Int) {
        this.topMargin = margin
    }

    fun setRightMargin(margin: Int) {
        this.rightMargin = margin
    }

    fun setHorizontalWrapStyle(style: Int) {
        this.horizontalWrapStyle = style
    }

    fun setVerticalGap(gap: Int) {
        this.verticalGap = gap
    }

    fun setFirstHorizontalStyle(style: Int) {
        this.firstHorizontalStyle = style
    }

    fun setWrapMode(mode: Int) {
        this.wrapMode = mode
    }
}
