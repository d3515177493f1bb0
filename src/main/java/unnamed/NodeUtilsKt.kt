/*
 * True only for NamedKey or TerminalValue instances.
 */
package unnamed

internal fun JsValue.isTerminalNode(): Boolean {
    return (this as? NamedKey) != null || (this as? TerminalValue) != null
}
