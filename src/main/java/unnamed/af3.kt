/*
 * Holds a margin and one of three placements (a start key, an end key or a bias) and writes them
 * onto a ye3 widget in apply. g, c and d each set one placement and clear the other two. a or
 * getConstraintWidget must supply the widget before apply, or the !! there throws.
 */
package unnamed

internal class af3(private val state: jg7) : g13, db6 {

    private var margin: Int = 0
    private var widget: ye3? = null
    /**
     * -1 marks an id that isn't set.
     */
    private var startId: Int = -1
    private var endId: Int = -1
    private var bias: Float = 0f

    override var key: Any? = null

    override fun a(constraintWidget: qr1?) {
        this.widget = constraintWidget as? ye3
    }

    override fun b(): g13? {
        return null
    }

    override fun getConstraintWidget(): qr1 {
        if (widget == null) {
            widget = ye3()
        }
        return widget!!
    }

    /**
     * Start takes priority over end, and end over bias.
     */
    override fun apply() {
        widget!!.j2(margin)
        if (startId != -1 ) {
            widget!!.g2(startId)
        } else if (endId != -1) {
            widget!!.h2(endId)
        } else {
            widget!!.i2(bias)
        }
    }

    fun g(keyObject: Any?): af3 {
        // A null key throws here; state.e turns the key into an id.
        startId = state.e(keyObject!!)
        endId = -1
        bias = 0f
        return this
    }

    fun c(keyObject: Any?): af3 {
        startId = -1
        endId = state.e(keyObject!!)
        bias = 0f
        return this
    }

    fun d(bias: Float): af3 {
        startId = -1
        endId = -1
        this.bias = bias
        return this
    }

    fun f(margin: Int) {
        this.margin = margin
    }
}
