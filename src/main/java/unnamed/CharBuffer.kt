/*
 * A growable char buffer that tracks its used length apart from its capacity. Appends grow the
 * storage when needed, and copies return only the used prefix.
 */
package unnamed

class CharBuffer : BufferBase {

    var length: Int
        private set

    var chars: CharArray

    constructor(bufferWithData: CharArray) {
        this.chars = bufferWithData
        this.length = bufferWithData.size
        ensureCapacity(10)
    }

    override fun ensureCapacity(capacity: Int) {
        if (chars.size < capacity) {
            // Growth at least doubles the array: a size-10 array that needs 11 grows to 20, while
            // one that needs 50 grows to 50.
            chars = chars.copyOf(capacity.coerceAtLeast(chars.size * 2))
        }
    }

    override fun size(): Int {
        return length
    }

    fun appendChar(c: Char) {
        ensureCapacity()
        val index = size()
        length = index + 1
        chars[index] = c
    }

    override fun toCharArray(): CharArray {
        return chars.copyOf(size())
    }
}
