/*
 * Defines a SyntaxError error function whose prototype and whose own proto both chain to the given
 * base error function.
 */
package unnamed

class SyntaxErrorType(errorFunction: ErrorFunction) : ErrorFunction("SyntaxError", Node(
    "Error"
).also { setProtoProperty(it, errorFunction.prototype) }, { SyntaxError(it) }) {
    init {
        setProtoProperty(this, errorFunction)
    }
}
