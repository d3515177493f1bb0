/*
 * Joins Expression and KeyframeSource into one interface and settles each member overridden here
 * by forwarding to Expression's default, so implementers get Expression's behaviour for them.
 */
package unnamed

interface ReportCodec :
    Expression,
    KeyframeSource {
    public override suspend fun handleRequest(
        jsValue: JsValue,
        runtime: ExecutionContext
    ): Any? {
        // super<Expression> picks the supertype explicitly, because a plain super would be
        // ambiguous when both interfaces declare this member.
        return super<Expression>.handleRequest(
            jsValue,
            runtime
        )
    }

    public override suspend fun handleResponse(
        jsValue: JsValue,
        runtime: ExecutionContext
    ): Any? {
        return super<Expression>.handleResponse(
            jsValue,
            runtime
        )
    }

    public override fun describe(): String {
        return super<Expression>.describe()
    }

    public override suspend fun process(runtime: ExecutionContext): Any? {
        return super<Expression>.process(
            runtime
        )
    }

    public override fun attach(runtime: ExecutionContext): Any? {
        return super<Expression>.attach(
            runtime
        )
    }
}
