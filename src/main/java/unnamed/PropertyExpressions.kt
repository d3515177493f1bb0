/*
 * Wraps an expression string and a DensityConverter into an ExpressionImpl value provider.
 */
package unnamed

object PropertyExpressions {

    fun create(expression: String, property: DensityConverter): SuspendValueProvider {
        return ExpressionImpl(expression, property)
    }
}
