/*
 * Combines the paths of the nodes listed before it in a shape's content list into one path.
 * extractChildren must run first to collect those children. buildPath then either concatenates
 * their paths or applies a boolean path operation chosen by mode, and setContents forwards content
 * updates to them. A hand-written kotlinx.serialization serializer reads and writes the four
 * constructor fields under short keys, leaving out fields that hold their default.
 */
package unnamed

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation

@Serializable
public class PathOperationNode(
    public val matchName: String?,
    override val name: String?,
    override val hidden: Boolean,
    public val mode: MergeMode,
) : Shape2, PathNode, ContentListener {
    /**
     * Scratch paths are reused on every build, so the Path returned by buildPath is overwritten by
     * the next call rather than being a fresh object.
     */
    private val resultPath = Path()
    private val subtractPath = Path()
    private val firstPath = Path()
    /**
     * Empty until extractChildren runs, and ordered with the nearest preceding node first.
     */
    private var children: List<PathNode> = listOf()

    override fun buildPath(state: AnimationPlayerState): Path {
        resultPath.rewind()
        // A hidden node, normal mode or a non-interactive state each skip the boolean operation.
        if(hidden || mode == MergeMode.normal || !state.interactive) {
            // no boolean operation: the child paths are simply concatenated
            for(child in children) {
                resultPath.addPath(child.buildPath(state))
            }
            return resultPath
        }
        // Each merge mode maps to one Compose PathOperation, and any other value leaves resultPath
        // empty after the rewind above.
        when(mode) {
            MergeMode.merge -> combineChildren(PathOperation.Union, state)
            MergeMode.subtract -> combineChildren(PathOperation.Difference, state)
            MergeMode.intersect -> combineChildren(PathOperation.Intersect, state)
            MergeMode.exclude -> combineChildren(PathOperation.Xor, state)
            else -> {}
        }
        return resultPath
    }

    // Applies op between the first child and all remaining children added together
    private fun combineChildren(op: PathOperation, state: AnimationPlayerState) {
        subtractPath.rewind()
        firstPath.rewind()
        resultPath.rewind()
        // With no children the result stays empty.
        if(children.isEmpty()) {
            return
        }
        // Children from the last down to index 1 are added into one path, so the op sees them as a
        // single operand; e.g. children [B, A, C] give B op (C plus A).
        for(i in children.size - 1 downTo 1) {
            subtractPath.addPath(children[i].buildPath(state))
        }
        firstPath.copyFrom(children[0].buildPath(state))
        resultPath.op(firstPath, subtractPath, op)
    }

    override fun setContents(contentsBefore: List<Any?>, contentsAfter: List<Any?>) {
        for(child in children) {
            child.setContents(contentsBefore, contentsAfter)
        }
    }

    /**
     * The copy gets the same fields but no children, so it needs its own extractChildren call.
     */
    override fun copy(): Shape2 = PathOperationNode(matchName, name, hidden, mode)

    /**
     * Takes the PathNodes before this node in contents, reversed so the one right before it comes
     * first; e.g. [A, B, this] gives children [B, A], and B becomes the first operand. Nothing
     * happens when this node is first or absent.
     */
    public override fun extractChildren(contents: MutableList<Any?>) {
        val index = contents.indexOf(this)
        if(index > 0) {
            children = contents.take(index).filterIsInstance<PathNode>().reversed()
            // With fewer than two children, the children stay in contents and only this node is
            // removed; otherwise the children are removed and this node stays.
            if (children.size < 2) {
                contents.removeAt(index) // only remove this node
            } else {
                contents.removeAll(children)
            }
        }
    }

    override fun onDrawStart(state: AnimationPlayerState) {
    }

    public object PathOperationNodeSerializer : GeneratedSerializer<PathOperationNode> {
        /**
         * Four optional elements under short keys, with ty as the class discriminator for JSON
         * polymorphism.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("mm", PathOperationNodeSerializer, 4).apply {
            addElement("mn", true)
            addElement("nm", true)
            addElement("hd", true)
            addElement("mm", true)
            pushClassAnnotation(JsonClassDiscriminator("ty"))
        }

        override fun serialize(encoder: Encoder, value: PathOperationNode) {
            val output = encoder.beginStructure(descriptor)
            writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
        public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer,
            MergeMode.Serializer,
        )

        override fun deserialize(decoder: Decoder): PathOperationNode {
            val it = decoder.beginStructure(descriptor)
            var matchName: String? = null
            var name: String? = null
            var hidden = false
            var mode: MergeMode? = null
            var loop = true
            // Sequential decoding reads all four elements in order; otherwise elements arrive by
            // index in any order, and an unknown index fails.
            if(it.decodeSequentially()) {
                matchName = it.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
                name = it.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
                hidden = it.decodeBooleanElement(descriptor, 2)
                mode = it.decodeSerializableElement(descriptor, 3, MergeMode.Serializer, null)
            } else {
                while(loop) {
                    when(val index = it.decodeElementIndex(descriptor)) {
                        0 -> matchName = it.decodeNullableSerializableElement(descriptor, 0, StringSerializer, matchName)
                        1 -> name = it.decodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
                        2 -> hidden = it.decodeBooleanElement(descriptor, 2)
                        3 -> mode = it.decodeSerializableElement(descriptor, 3, MergeMode.Serializer, mode)
                        CompositeDecoder.DECODE_DONE -> loop = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            it.endStructure(descriptor)
            // A missing hidden stays false and a missing mode becomes normal, matching the
            // defaults that writeSelf leaves out.
            return PathOperationNode(
                matchName = matchName,
                name = name,
                hidden = hidden,
                mode = mode ?: MergeMode.normal
            )
        }
    }

    public companion object {
        // Writes a field only if it differs from its default, unless the format asks for defaults
        @JvmStatic
        public fun writeSelf(self: PathOperationNode, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.matchName != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.matchName)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.name != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.name)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.hidden) {
                output.encodeBooleanElement(serialDesc, 2, self.hidden)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.mode != MergeMode.normal) {
                output.encodeSerializableElement(serialDesc, 3, MergeMode.Serializer, self.mode)
            }
        }

        public fun serializer(): KSerializer<PathOperationNode> = PathOperationNodeSerializer
    }
}
