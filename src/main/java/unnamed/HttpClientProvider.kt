/*
 * Holds one shared Ktor HttpClient, built on first read of client, with JSON content negotiation
 * from JsonDefaults.defaultJson, header-level logging, HttpTimeout and ServerHostsPlugin
 * installed. createClient passes its config block to configureClient, which installs each plugin
 * and hands JSON and logging setup to small helpers. Log lines go through ClientLogger into
 * AppLogger, and shouldLog lets a single request opt out.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.serialization.kotlinx.json.json

/**
 * Http 客户端实例提供
 */
object HttpClientProvider {
    /**
     * The lazy delegate is synchronized by default, so concurrent first reads still build only one
     * client.
     */
    val client: HttpClient by lazy { createClient() }

    /**
     * 创建 Http 客户端
     */
    private fun createClient() = HttpClient {
        configureClient(this)
    }

    /**
     * 配置客户端
     * @param httpClient 客户端
     */
    private fun configureClient(httpClient: HttpClientConfig<*>) {
        httpClient.install(ContentNegotiation) {
            configureJson(this)
        }
        httpClient.install(Logging) {
            configureLogging(this)
        }
        httpClient.install(HttpTimeout)
        httpClient.install(ServerHostsPlugin)
    }

    /**
     * 配置 JSON 解析
     * @param config 内容协商配置
     */
    private fun configureJson(
        config: ContentNegotiationConfig
    ) {
        config.json(JsonDefaults.defaultJson)
    }

    /**
     * 配置日志
     * @param config 日志配置
     */
    private fun configureLogging(
        config: LoggingConfig
    ) {
        config.logger = ClientLogger()
        config.filter { request -> shouldLog(request) }
        // HEADERS logs request lines and headers, but no bodies, of every request that passes the filter.
        config.level = LogLevel.HEADERS
    }

    /**
     * 判断请求是否需要记录日志
     * @param request 请求
     */
    private fun shouldLog(request: HttpRequestBuilder): Boolean {
        // Any request carrying a noLog header, whatever its value, is left out of the logs.
        return request.headers["noLog"] == null
    }

    /**
     * 客户端日志
     */
    class ClientLogger : Logger {
        override fun log(message: String) {
            // Errors thrown while writing to AppLogger are discarded, so a logging failure does
            // not reach the request.
            runCatching {
                AppLogger.instance().write { message.identity() }
            }
        }

        private fun String.identity(): String {
            return this
        }
    }
}
