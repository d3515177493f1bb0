/*
 * Draws a stroked shape whose child paths can be dashed and trimmed along their length.
 * setContents must run first: it splits the surrounding contents into groups of path nodes, each
 * paired with the trim item found with them, plus an optional MatchRule. On each frame, update
 * advances the animated values. draw then resets and configures one shared Paint through stroke
 * settings, dashes, root stroke effects and the rule, and strokes every group under the parent
 * matrix. It draws a group whole or passes it to drawTrimmedPath. The scratch paths and the
 * measure are reused by draw, getBounds and drawTrimmedPath, so their contents last only for one
 * call.
 */
package unnamed

import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import io.github.alexzhirkevich.compottie.internal.platform.ExtendedPathMeasure

sealed class TrimmedPathShape : Shape2, GroupNode {

    abstract val transform: Opacity
    abstract val opacity: Opacity
    abstract val strokeCapCode: Byte
    abstract val strokeJoinCode: Byte
    abstract val miterLimit: Float
    abstract val children: List<StrokeDash>?

    private var group: MatchRule? = null

    /**
     * Filled only by setContents, and appended to rather than replaced.
     */
    private val contents = mutableListOf<TrimPathGroup>()

    private val trimSegmentPath = Path()

    private val shapePath = Path()

    private val bounds = MutableRect(0f, 0f, 0f, 0f)

    /**
     * Lazy, so the abstract stroke settings are read on first use of the paint and must already be
     * available then.
     */
    private val paint by lazy {
        Paint()
            .apply {
                isAntiAlias = true
                strokeMiterLimit = miterLimit
                strokeCap = LineCap.toStrokeCap(strokeCapCode)
                strokeJoin = LineJoin.toStrokeJoin(strokeJoinCode)
            }
    }

    private val pathMeasure: ExtendedPathMeasure by lazy { PathMeasure() }

    /**
     * Offset entries are removed and the remaining values are read as alternating dash and gap.
     * Three values such as 4, 2, 3 are doubled into six so every dash has a gap.
     */
    private val dashes: List<Opacity>? by lazy {
        children?.let {
            it.filter { it.type != DashType.Offset }
                .map(StrokeDash::value)
                // An odd number of dash values is repeated to make full pairs
                .let { if (it.size % 2 == 1) it + it else it }
        }
    }

    private val dashOffset: Opacity? by lazy {
        children?.firstOrNull { it.type == DashType.Offset }?.value
    }

    /**
     * Sized at least 2 when dash children exist and 0 when there are none; applyDashEffect skips
     * the empty case, so the zero-size array is never written.
     */
    private val dashIntervals: FloatArray by lazy {
        FloatArray(dashes?.size?.coerceAtLeast(2) ?: 0)
    }

    private val trimState: EffectState by lazy { EffectState() }

    val sharedState = StrokeState()

    private val placeholder: KPathContent?
        get() = null

    override fun bindProperties(path: String?, properties: Properties?) {
        super<Shape2>.bindProperties(path, properties)
        joinPath(path, ShapeNames.nameOf(this))
    }

    override fun setContents(contentsBefore: List<Content>, contentsAfter: List<Content>) {

        val path =
            contentsBefore.firstOrNull { ShapeFilters.isPathContent(it) } as PathContent?

        var currentGroup: TrimPathGroup? = null

        // Paths are grouped with the trim that follows them; the rest use the trim from contentsBefore
        contentsAfter.reversed().forEach {
            // Walking in reverse puts path nodes into each group backwards, which is why drawing
            // reads group.paths with asReversed. Each matching item closes the open group and
            // starts a new one.
            if (ShapeFilters.isPathContent(it)) {
                currentGroup?.let(contents::add)
                currentGroup = TrimPathGroup(it as PathContent)
            } else if (it is PathNode) {
                (currentGroup ?: TrimPathGroup(path)
                    .also { gr -> currentGroup = gr })
                    .paths
                    .add(it)
            } else if (it is MatchRule) {
                // Because the walk is reversed, the MatchRule that ends up kept is the earliest
                // one in contentsAfter.
                group = it
            }
        }

        currentGroup?.let(contents::add)

    }

    private fun applyDashEffect(state: AnimationPlayerState) {
        // Dash lengths at even indices are clamped to at least 1 and gaps at odd indices to at
        // least 0.01, so an animated 0 becomes 1 or 0.01 rather than a zero interval.
        dashes?.ifEmpty { null }?.let {

            val offset = dashOffset?.evaluate(state) ?: 0f

            for (i in it.indices) {
                dashIntervals[i] = it[i].evaluate(state)

                if (i % 2 == 0) {
                    dashIntervals[i] = dashIntervals[i].coerceAtLeast(1f)
                } else if (i % 2 == 1) {
                    dashIntervals[i] = dashIntervals[i].coerceAtLeast(0.01f)
                }

                dashIntervals[i] = dashIntervals[i]
            }

            paint.applyPathEffect(
                PathEffect.dashPathEffect(
                    intervals = dashIntervals,
                    phase = offset
                )
            )
        }
    }

    override fun draw(
        drawScope: DrawScope,
        parentMatrix: FloatArray,
        parentAlpha: Float,
        state: AnimationPlayerState
    ) {
        if (isHidden) return

        // The path effect is cleared every frame so a dash effect from an earlier frame does not
        // carry over when dashes are absent.
        paint.pathEffect = null
        paint.style = PaintingStyle.Stroke

        // Local bounds are computed with the identity matrix and handed to applyStroke as a lazy
        // rect supplier.
        getBounds(
            drawScope,
            MatrixUtils.identity(),
            applyTransformations = false,
            state = state,
            outBounds = bounds
        )

        StrokeDrawing.applyStroke(
            null,
            paint,
            state,
            parentAlpha,
            MatrixUtils.identity(),
            transform,
            opacity,
            bounds::toRect,
            this.sharedState
        )

        // Nothing is drawn when the paint's stroke width is not positive, and the dash and rule
        // effects are then skipped too.
        if (paint.strokeWidth <= 0) return

        applyDashEffect(state)

        state.rootLayer.strokeEffects.applyTo(
            paint,
            state,
            trimState
        )

        group?.let { rule ->
            rule.applyToPaint(
                paint,
                state
            )
        }

        val canvas = drawScope.drawContext.canvas
        // save, concat and restore scope the parent matrix to this shape's drawing only.
        canvas.save()
        canvas.concat(Matrix(parentMatrix))

        contents.forEach { group ->
            if (group.trim != null) {
                drawTrimmedPath(
                    canvas = canvas,
                    state = state,
                    group = group
                )
            } else {
                shapePath.rewind()
                group.paths.asReversed().forEach { pathContent ->
                    shapePath.addPath(pathContent.toPath(state))
                }
                canvas.drawPath(
                    shapePath,
                    paint
                )
            }
        }

        canvas.restore()
    }

    private fun drawTrimmedPath(
        canvas: Canvas,
        state: AnimationPlayerState,
        group: TrimPathGroup
    ) {
        if (group.trim == null)
            return

        shapePath.rewind()
        group.paths.asReversed().forEach { pathContent ->
            shapePath.addPath(pathContent.toPath(state))
        }

        // Trim start and end are fractions of the combined length of the group's paths, and the
        // offset is in degrees: 90 gives 0.25 of the length.
        val start = group.trim.start.toFraction(state)
        val end = group.trim.end.toFraction(state)
        val offset = group.trim.offset.interpolated(state).toFloat() / 360f

        // Trims that cover almost the whole path skip measuring and draw the full path.
        if (start < 0.01f && end > 0.99f) {
            canvas.drawPath(shapePath, paint)
            return
        }

        // The measure starts on the first contour, so the loop adds the length of every following
        // contour to get totalLength.
        pathMeasure.setPath(shapePath, false)
        var totalLength = pathMeasure.length
        while (pathMeasure.nextContour()) {
            totalLength += pathMeasure.length
        }
        var offsetLength = totalLength * offset
        val startLength = start * totalLength + offsetLength
        // The end is capped just under one full loop past the start. With totalLength 100, start
        // 0.5, end 1 and offset 90°, startLength is 75 and endLength is min(125, 174) = 125.
        val endLength = minOf(
            end * totalLength + offsetLength,
            startLength + totalLength - 1
        )
        var currentLength = 0f
        // Each path is measured on its own, and currentLength tracks where it begins along the
        // combined length, so startLength and endLength can be mapped to the 0–1 range of that
        // path.
        group.paths.asReversed().forEach { pathContent ->
            PathCopier.copy(trimSegmentPath, pathContent.toPath(state))
            pathMeasure.setPath(trimSegmentPath, false)
            val length = pathMeasure.length
            // An endLength past totalLength wraps around to the start of the shape. In the example
            // above, a single path of length 100 takes this branch with 0 to 0.25.
            if (endLength > totalLength && endLength - totalLength < currentLength + length
                && currentLength < endLength - totalLength
            ) {
                // Draw back half of path.
                val startValue =
                    if (startLength > totalLength) (startLength - totalLength) / length else 0f
                val endValue = minOf((endLength - totalLength) / length, 1f)
                PathDrawer.trimPath(trimSegmentPath, startValue, endValue, 0f)
                canvas.drawPath(trimSegmentPath, paint)
            } else if (currentLength + length < startLength || currentLength > endLength) {
                // Don't draw current path part.
            } else if (currentLength + length <= endLength && startLength < currentLength) {
                // Draw all of path.
                canvas.drawPath(trimSegmentPath, paint)
            } else {
                // For a partial overlap, the global start and end are converted into fractions of
                // this path. With currentLength 50, length 100 and a startLength of 75, the start
                // fraction is 0.25.
                val startValue =
                    if (startLength < currentLength) 0f else (startLength - currentLength) / length
                val endValue =
                    if (endLength > currentLength + length) 1f else (endLength - currentLength) / length
                PathDrawer.trimPath(trimSegmentPath, startValue, endValue, 0f)
                canvas.drawPath(trimSegmentPath, paint)
            }
            currentLength += length
        }
    }

    override fun getBounds(drawScope: DrawScope,
                           parentMatrix: FloatArray,
                           applyTransformations: Boolean,
                           state: AnimationPlayerState,
                           outBounds: MutableRect) {
        // The bounds are the union of every group's paths in the parent matrix's space.
        shapePath.rewind()
        contents.forEach { content ->
            content.paths.forEach { path ->
                shapePath.addPath(path.toPath(state), parentMatrix)
            }
        }

        outBounds.set(shapePath.getBounds())

        // The rect is grown on each side by the evaluated opacity value plus 1.
        outBounds.inflate(opacity.evaluate(state) + 1)
    }

    /**
     * Advances every animated value read during drawing, including each dash child.
     */
    override fun update(state: AnimationPlayerState) {
        transform.update(state)
        opacity.update(state)
        children?.forEach { it.update(state) }
    }
}
