/*
 * Runs a suspend block against the shared HttpClientProvider.client and wraps the outcome in a
 * Result, so thrown exceptions become failures. The checked variant also unwraps BaseResult.data
 * and turns any code other than 0 or 200 into an ApiException failure.
 */
package unnamed

import io.ktor.client.HttpClient

object HttpClientRunner {

    suspend fun <T> runWithClient(function: suspend HttpClient.() -> T): Result<T> {
        return runCatching {
            function(HttpClientProvider.client)
        }
    }

    suspend fun <T> runWithClientAndCheckStatus(function: suspend HttpClient.() -> BaseResult<T>): Result<T> {
        return runCatching {
            val baseResult = function(HttpClientProvider.client)
            // A success code with null data throws NullPointerException, and runCatching returns
            // that as a failure too.
            if (baseResult.code in listOf(
                    0,
                    200
                )
            ) baseResult.data!! else throw ApiException(baseResult.code, baseResult.msg)
        }
    }

}
