/*
 * Pairs an Address with the proxy and socket address used to reach it. requiresTunnel is derived
 * from these, equals and hashCode cover all three fields, and toString renders a compact host
 * description.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

/**
 * The concrete route used by a connection to reach an abstract origin server.
 *
 * A route has a specific target socket address and a specific proxy.
 */
class ConnectionRoute(
    val address: Address,
    val proxy: Proxy,
    val socketAddress: InetSocketAddress,
) {

    /**
     * True only for an HTTP proxy carrying TLS (sslSocketFactory set) or H2 prior knowledge; a
     * SOCKS or direct proxy always gives false.
     */
    val requiresTunnel get() = proxy.type() == Proxy.Type.HTTP && (address.sslSocketFactory != null || address.protocols.contains(Protocol.H2_PRIOR_KNOWLEDGE))

    override fun equals(other: Any?): Boolean {
        return other is ConnectionRoute && (other.address == address && other.proxy == proxy && other.socketAddress == socketAddress)
    }

    override fun hashCode() = ((17 * 31 + address.hashCode()) * 31 + proxy.hashCode()) * 31 + socketAddress.hashCode()

    override fun toString(): String = buildString {
        val addressHost = address.url.host
        val addressPort = address.url.port
        val socketHost = socketAddress.address?.hostAddress?.canonicalize()
        val socketPort = socketAddress.port
        if (':' in addressHost) append('[').append(addressHost).append(']') else append(addressHost)
        if (addressPort != socketPort || addressHost == socketHost) append(':').append(addressPort)
        if (addressHost != socketHost) {
            if (proxy == Proxy.NO_PROXY) {
                append(" at ")
            } else {
                append(" via proxy ")
            }
            when {
                // A null host means the socket address has no resolved InetAddress; IPv6 hosts get
                // brackets.
                socketHost == null -> append("<unresolved>")
                ':' in socketHost -> append('[').append(socketHost).append(']')
                else -> append(socketHost)
            }
            append(':').append(socketPort)
        }
    }
}
