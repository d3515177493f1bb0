package unnamed

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.URLProtocol

/**
 * 服务器地址设置：代码里写的服务器 (version-api.example、core-api.example、forward.relay.example、
 * 资源里的 *.example 地址、mqtt.host.example) 都到不了，一律改连本机上的替身服务。
 *
 * - HTTP: 系统属性 `cim.http`，形如 `127.0.0.1:8080`（默认值即此）；请求改为 http://该地址，路径不变。
 * - MQTT: 系统属性 `cim.mqtt`，形如 `127.0.0.1:1883`（默认值即此）。
 */
object ServerHosts {

    /** Hosts ending with this suffix are the code's named servers. */
    private const val NAMED_SUFFIX = ".example"

    fun isNamedHost(host: String): Boolean = host.endsWith(NAMED_SUFFIX)

    fun http(): Pair<String, Int> = parse(System.getProperty("cim.http"), 8080)

    fun mqtt(): Pair<String, Int> = parse(System.getProperty("cim.mqtt"), 1883)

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
        if (ServerHosts.isNamedHost(request.url.host)) {
            val (host, port) = ServerHosts.http()
            request.url.protocol = URLProtocol.HTTP
            request.url.host = host
            request.url.port = port
        }
    }
}
