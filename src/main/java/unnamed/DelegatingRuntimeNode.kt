/*
 * Singleton JsValue that forwards every interface member to UndefinedValue, overriding none.
 */
package unnamed

object DelegatingRuntimeNode : JsValue by UndefinedValue
