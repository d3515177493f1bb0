package unnamed

/**
 * A single abstract method, so a lambda can serve as an interceptor.
 */
fun interface Interceptor {

    /**
     * Invoked with a received response.
     *
     * @param route the route the response belongs to, may be `null`
     *
     * @param response the [Response] to inspect.
     *
     * Returns a [Request], or `null`.
     */
    fun intercept(route: ConnectionRoute?, response: Response): Request?

    companion object {

        // Returns null for every route and response.
        class NoOpInterceptor: Interceptor{
            override fun intercept(
                route: ConnectionRoute?,
                response: Response,
            ): Request? = null
        }

        /**
         * Default interceptor that does nothing.
         */
        @JvmField
        val noOp: Interceptor = NoOpInterceptor()

        @JvmField
        val defaultInterceptor: Interceptor = DefaultInterceptor()
    }
}
