package unnamed

import io.ktor.client.HttpClient

object HttpClientRunner {

    suspend fun runWithClient(function: suspend (client: HttpClient) -> Any?): Result<Any?> {
        return runCatching {
            function(HttpClientProvider.instance.getClient())
        }
    }

    suspend fun runWithClientAndCheckStatus(function: suspend (client: HttpClient) -> BaseResult): Result<Any?> {
        return runCatching {
            val baseResult = function(HttpClientProvider.instance.getClient())
            // Codes 0 and 200 succeed; null data then fails with NullPointerException, other codes
            // with ApiException, both inside the Result.
            if (baseResult.code in listOf(
                    0,
                    200
                )
            ) baseResult.data!! else throw ApiException(baseResult.code, baseResult.message)
        }
    }

}
