/*
 * Adds a copy constructor so duplicate() returns a new ClArray built from this one.
 */
package unnamed

class ClArray : JsonArrayBuilder {
    constructor(clArray: ClArray) : super(clArray)
    constructor(content: CharArray) : super(content)

    override fun duplicate(): JsonArrayBuilder {
        return ClArray(this);
    }

    companion object
}
