package unnamed

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.URLProtocol
import java.net.URI

/**
 * 服务器地址设置：代码里写的服务器 (version-api.example、core-api.example、forward.relay.example、
 * 资源里的 *.example 地址、mqtt.host.example) 都到不了，一律改连本机上的替身服务。
 *
 * - HTTP: 系统属性 `cim.http`，形如 `127.0.0.1:8080`（默认值即此）；请求改为 http://该地址，路径不变
 *   (Ktor 请求经 [ServerHostsPlugin]，网页与 Sentry DSN 经 [ServerHosts.url])。
 *   资源里的地址已写作默认地址 127.0.0.1:8080，设置了 `cim.http` 时同样改发。
 * - MQTT: 系统属性 `cim.mqtt`，形如 `127.0.0.1:1883`（默认值即此）。
 */
object ServerHosts {

    /** Hosts ending with this suffix are the code's named servers. */
    private const val NAMED_SUFFIX = ".example"

    /** True for the code's named hosts and for the default stand-in address the resources use. */
    fun isServer(host: String, port: Int): Boolean =
        host.endsWith(NAMED_SUFFIX) || (host == "127.0.0.1" && port == 8080)

    fun http(): Pair<String, Int> = parse(System.getProperty("cim.http"), 8080)

    fun mqtt(): Pair<String, Int> = parse(System.getProperty("cim.mqtt"), 1883)

    /**
     * [address] sent to [http] when its host is one of the code's servers (the web view's pages,
     * the Sentry DSN); any other address as it is.
     */
    fun url(address: String): String {
        val uri = runCatching { URI(address) }.getOrNull()
        if (uri?.host == null || !isServer(uri.host, uri.port)) return address
        val (host, port) = http()
        return URI("http", uri.userInfo, host, port, uri.path, uri.query, uri.fragment).toString()
    }

    private fun parse(value: String?, defaultPort: Int): Pair<String, Int> {
        if (value.isNullOrBlank()) return "127.0.0.1" to defaultPort
        val host = value.substringBeforeLast(":")
        val port = value.substringAfterLast(":", "").toIntOrNull() ?: defaultPort
        return host to port
    }
}

/**
 * Ktor 插件：把发往代码所写服务器的请求改发到 [ServerHosts.http]
 */
val ServerHostsPlugin = createClientPlugin("ServerHosts") {
    onRequest { request, _ ->
        if (ServerHosts.isServer(request.url.host, request.url.port)) {
            val (host, port) = ServerHosts.http()
            request.url.protocol = URLProtocol.HTTP
            request.url.host = host
            request.url.port = port
        }
    }
}
