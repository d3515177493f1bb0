/*
 * Wraps a char array as a CharStringBase. create copies a string's characters and sets the range
 * from 0 to the last index, copy builds a new instance from this one, and equals checks chars()
 * before passing to the parent.
 */
package unnamed

/**
 * String element backed by a char array.
 */
internal class PackedCharString : CharStringBase {

    constructor(mContent: CharArray) : super(mContent)

    constructor(clString: PackedCharString) : super(clString)

    override fun copy(): CharStringBase {
        return PackedCharString(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // chars() results are compared with ==; when they differ, super.equals decides.
        if (other is PackedCharString && chars() == other.chars()) {
            return true
        }
        return super.equals(other)
    }

    companion object {
        fun create(content: String): PackedCharString {
            return PackedCharString(content.toCharArray()).also {
                it.setStart(0)
                // End is the last index: "abc" gives 2, and an empty string gives -1.
                it.setEnd((content.length - 1).toLong())
            }
        }
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
