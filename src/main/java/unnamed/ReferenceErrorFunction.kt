/*
 * Sets up ReferenceError from a given error function: the base gets a new "Error" node inheriting
 * that function's prototype, instances come from JsReferenceError, and its own proto is the given
 * function.
 */
package unnamed

class ReferenceErrorFunction(errorFunction: ErrorFunction) : ErrorFunction("ReferenceError", createErrorValue(errorFunction), ErrorObjectFactory) {
    companion object {
        private val ErrorObjectFactory: (Any?) -> JsReferenceError = { message -> JsReferenceError(message) }

        private fun createErrorValue(errorFunction: ErrorFunction): AbstractNode {
            val value = AbstractNode("Error")
            value.setProtoProperty(errorFunction.getPrototype())
            return value
        }
    }
    init {
        this.setProtoProperty(errorFunction)
    }
}
