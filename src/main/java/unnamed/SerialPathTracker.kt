package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

internal class SerialPathTracker {
    /**
     * Starts with 8 slots; depth -1 means nothing has been pushed.
     */
    var elements = arrayOfNulls<Any>(8)
    // -1: no element index yet, -2: the slot holds a map key
    var indices = IntArray(elements.size) { -1 }
    var depth = -1

    /**
     * Returns a JsonPath-style string representation of the serialization
     * context at the moment of the error (e.g., `$.config.users[3].name`).
     */
    fun describePath(): String {
        return buildString {
            append("$")
            // Lists print as "[i]" only once an index is set, class elements as ".name", map keys
            // as "['key']". NullMarker slots print nothing.
            for (i in 0..depth) {
                val el = elements[i]
                if (el is SerialDescriptor) {
                    if (el.kind == StructureKind.LIST) {
                        if (this@SerialPathTracker.indices[i] != -1) {
                            append("[")
                            append(this@SerialPathTracker.indices[i])
                            append("]")
                        }
                    } else {
                        val idx = this@SerialPathTracker.indices[i]
                        if (idx >= 0) {
                            append(".")
                            append(el.getElementName(idx))
                        }
                    }
                } else if (el !== NullMarker) {
                    append("[")
                    append("'")
                    append(el)
                    append("'")
                    append("]")
                }
            }
        }
    }

    /**
     * Leaves the current structure, first dropping a pending map key if there is one.
     */
    fun popElement() {
        // A map key takes the slot above its map's descriptor, so it is popped as well.
        if (indices[depth] == -2) {
            // a map key sits above the descriptor
            indices[depth] = -1
            depth--
        }
        // Popping while empty keeps depth at -1.
        if (depth != -1) depth--
    }

    /**
     * Enters the structure described by [sd].
     */
    fun pushDescriptor(sd: SerialDescriptor) {
        if (++depth == elements.size) grow()
        elements[depth] = sd
    }

    /**
     * Replaces the current map key with [NullMarker] so that it is left out of the path.
     */
    fun markNullValue() {
        if (indices[depth] == -2) {
            elements[depth] = NullMarker
        }
    }

    fun grow() {
        // Called only when depth reaches the array size, so capacity doubles, for example from 8
        // to 16. New index slots start at -1.
        val newDepth = depth * 2
        val newElements = elements.copyOf(newDepth)
        elements = newElements
        val newIndices = IntArray(newDepth)
        for (i in 0..<newDepth) {
            newIndices[i] = -1
        }
        indices.copyInto(newIndices)
        indices = newIndices
    }

    /**
     * Placeholder in [elements] that [describePath] skips.
     */
    object NullMarker

    fun pushValue(value: Any?) {
        // When the top slot already holds a key, the next key overwrites it, so one map never
        // stacks several keys.
        if (indices[depth] != -2) {
            if (++depth == elements.size) grow()
        }
        elements[depth] = value
        indices[depth] = -2
    }

    fun setCurrentIndex(value: Int) {
        indices[depth] = value
    }

    override fun toString() = describePath()
}
