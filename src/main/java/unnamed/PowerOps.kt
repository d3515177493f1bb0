/*
 * Builds a chain handler that evaluates the base and then the exponent, converts both to doubles
 * and wraps Math.pow of them as a node.
 */
package unnamed

/**
 * Power 复合算子
 */
internal object PowerOps {

    internal fun power(x: SuspendChainHandler, degree: SuspendChainHandler): SuspendChainHandler {
        return ChainHandlers.create { ctx ->
            val baseVal = x.evaluate(ctx)
            val baseNum = ctx.resolveNumber(baseVal).toDouble()
            val degVal = degree.evaluate(ctx)
            val degNum = ctx.resolveNumber(degVal).toDouble()
            NodeFactory.wrap(Math.pow(baseNum, degNum))
        }
    }
}
