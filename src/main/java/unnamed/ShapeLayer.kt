/*
 * Serializable shape item that turns an animated shape into a Compose Path for each draw state.
 * buildPath resets one reused Path, appends the shape interpolated for that state, sets even-odd
 * fill and then lets any clip group from setClipContents draw into it. A legacy closed flag, when
 * present, is pushed onto the shape at construction. The key "path" exposes the animated shape
 * itself to property lookups.
 */
package unnamed

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("sh")
@JsonClassDiscriminator("ty")
internal class ShapeLayer(
    @SerialName("mn") val matchName: String? = null,
    @SerialName("nm") override val name: String? = null,
    @SerialName("hd") override val hidden: Boolean = false,
    @SerialName("closed") private val isClosedLegacy: Boolean? = null,
    @SerialName("ks") private val shape: AnimatedShape
) : Shape2, PathNode {
    init {
        // A null flag leaves the shape's own closed setting untouched.
        isClosedLegacy?.let(shape::setClosed)
    }

    // Draw resources
    @Transient
    private var clipMask: ContentGroup? = null

    /**
     * The same Path instance is returned by every buildPath call, so each call overwrites what the
     * previous one produced.
     */
    private val path = Path()

    override fun buildPath(state: DrawState): Path = path.apply {
        rewind()
        // A hidden layer yields the rewound, empty path with no clip applied.
        if (hidden) return path

        appendPath(path, shape.interpolated(state))
        fillType = PathFillType.EvenOdd
        clipMask?.draw(this, state)
    }

    // The "path" property resolves to the animated shape itself
    override suspend fun getProperty(property: PropertyKey?, runtime: ScriptRuntime?): Any? {
        // Keys are compared by their string form; every other key goes to the Shape2 default
        // lookup.
        if (property?.toString() == "path") {
            return shape
        }
        return super<Shape2>.getProperty(property, runtime)
    }

    override fun setDynamicProperties(basePath: String?, properties: DynamicProperties?) {
        super<Shape2>.setDynamicProperties(basePath, properties)
    }

    override fun applyState(state: DrawState) {
        shape.applyState(state)
    }

    override fun setClipContents(contentsBefore: List<ContentItem>, contentsAfter: List<ContentItem>) {
        // Replaces any earlier clip group with one built from the contents before this item.
        clipMask = PathDrawer.createContentGroup(contentsBefore)
    }

    /**
     * The copy duplicates the shape but gets no legacy closed flag and starts without a clip
     * group.
     */
    override fun copy(): Shape2 = ShapeLayer(
        matchName, name, hidden, shape = shape.duplicate()
    )
}
