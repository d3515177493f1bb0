/*
 * Casts the chain to InterceptorChain, asks its current interceptor for the next request, then
 * proceeds on a copy carrying that request.
 */
package unnamed

object ChainInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        chain as InterceptorChain
        val newRequest = chain.currentInterceptor().nextRequest(chain)
        val nextChain = chain.copy(
            request = newRequest
        )
        return nextChain.proceed(chain.callSite())
    }
}
