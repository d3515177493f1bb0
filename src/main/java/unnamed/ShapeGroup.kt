/*
 * Groups vector children under an optional animated transform and a hide condition. getPath merges
 * the child path nodes into one reused Path, and the draw methods pass the parent matrix and alpha
 * down to the child group nodes. Construction drops empty VectorContent children and attaches each
 * ContentListener child to the filtered list. The rects, paint, matrices and path are allocated
 * once and overwritten on every call, so results last only until the next call, and calls must not
 * overlap.
 */
package unnamed

import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A [GroupNode] with [pathNodes], and with [AnimatableTransform] properties that depend on an [AnimationPlayerState].
 * See [GroupNode] for details.
 */
class ShapeGroup(
    contents: List<VectorNode>,
    override val name: String?,
    /**
     * Content is hidden if [condition] returns true.
     */
    val condition: ((AnimationPlayerState) -> Boolean)?,
    /**
     * The spec of this group's transform.
     */
    val transform: AnimatableTransform?
) : VectorContent
{
    private val groupBounds = MutableRect(0f, 0f, 0f, 0f)
    private val layerBounds = MutableRect(0f, 0f, 0f, 0f)
    private val layerPaint = Paint()
    // layerMatrix is shared by getPath and drawWithAlpha.
    private val groupMatrix = Matrix().values
    private val layerMatrix = Matrix().values
    // Empty children are removed first, so pathNodes, groupNodes and the listeners see only
    // non-empty content.
    private val contents = contents.filterNot { it is VectorContent && it.isEmpty() }.toMutableList()
    private val pathNodes = this.contents.filterIsInstance<PathNode>()
    private val groupNodes = this.contents.filterIsInstance<GroupNode>()

    private val path = Path()

    init
    {
        this.contents.filterIsInstance<ContentListener>().forEach { it.attach(this.contents) }
    }

    override fun getPath(state: AnimationPlayerState): Path
    {
        // The same Path is returned each time; a caller must use it before calling getPath again.
        path.rewind()
        if (isVisible(state)) return path

        // With no transform, the identity matrix is used; children are added last to first.
        if (transform != null) MatrixUtils.copy(layerMatrix, transform.computeMatrix(state))
        else MatrixUtils.copy(layerMatrix, Matrix().values)
        pathNodes.asReversed().forEach { PathUtils3.addPath(path, it.getPath(state), layerMatrix) }

        return path
    }

    override fun draw(
        drawScope: DrawScope,
        parentMatrix: FloatArray,
        applyParentClip: Boolean,
        state: AnimationPlayerState,
        outBounds: MutableRect
    ) {
        // Only group nodes are drawn here; path nodes are not.
        MatrixUtils.copy(groupMatrix, parentMatrix)
        if (transform != null) MatrixUtils.concat(groupMatrix, transform.computeMatrix(state))

        // Each child's bounds are merged into outBounds.
        groupBounds.set(0f, 0f, 0f, 0f)
        groupNodes.asReversed().forEach {
            it.draw(drawScope, groupMatrix, applyParentClip, state, groupBounds)
            outBounds.union(groupBounds)
        }
    }

    override fun drawWithAlpha(
        drawScope: DrawScope,
        parentMatrix: FloatArray,
        alpha: Float,
        state: AnimationPlayerState
    ) {
        if (isVisible(state)) return

        MatrixUtils.copy(layerMatrix, parentMatrix)
        var childAlpha = alpha
        if (transform != null)
        {
            MatrixUtils.concat(layerMatrix, transform.computeMatrix(state))
            // Opacity multiplies the inherited alpha, clamped to 0..1; for example, 0.8 × 0.5
            // gives 0.4.
            childAlpha = (childAlpha * transform.opacity.toFraction(state)).coerceIn(0f, 1f)
        }

        // The layer applies the alpha once, so children then draw at full alpha; draw runs first
        // only to measure layerBounds.
        val useLayer = state.playing && groupNodes.size > 1 && childAlpha < .99f
        val canvas = drawScope.drawContext.canvas
        if (useLayer)
        {
            layerBounds.set(0f, 0f, 0f, 0f)
            draw(drawScope, layerMatrix, true, state, layerBounds)
            layerPaint.alpha = childAlpha
            canvas.saveLayer(layerBounds, layerPaint)
            childAlpha = 1f
        }

        try
        {
            groupNodes.asReversed().forEach { it.drawWithAlpha(drawScope, layerMatrix, childAlpha, state) }
        }
        finally
        {
            // The finally block keeps saveLayer and restore paired even if a child throws.
            if (useLayer) canvas.restore()
        }
    }

    override fun isEmpty(): Boolean { return pathNodes.isEmpty() && groupNodes.isEmpty() }
    fun isVisible(state: AnimationPlayerState): Boolean { return condition != null && condition.invoke(state) }

    override fun collectContents(contentsBefore: List<VectorNode>, contentsAfter: List<VectorNode>)
    {
        // Children are visited last to first. Each gets the running list and the children before
        // it, then is appended to the list. For [A, B, C], C gets ([], [A, B]) beyond
        // contentsBefore, and A gets ([C, B], []).
        val modifiedContents = ArrayList<VectorNode>(contentsBefore.size + contents.size)
        modifiedContents.addAll(contentsBefore)
        for (i in contents.indices.reversed())
        {
            val node = contents[i]
            node.collectContents(modifiedContents, contents.subList(0, i))
            modifiedContents.add(node)
        }
    }
}
