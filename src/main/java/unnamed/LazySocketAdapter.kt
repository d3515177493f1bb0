/*
 * Wraps an ALPN helper that the factory builds lazily, the first time it sees a matching socket,
 * and then reuses for later sockets. Until that helper exists, protocol configuration is skipped
 * and selected-protocol reads return null.
 */
package unnamed

import javax.net.ssl.SSLSocket

class LazySocketAdapter(private val factory: SocketAdapterFactory) : AlpnSupport {
    interface SocketAdapterFactory {
        fun matches(socket: SSLSocket?): Boolean
        fun create(socket: SSLSocket?): AlpnSupport
    }

    private var delegate: AlpnSupport? = null

    override fun matches(sslSocket: SSLSocket): Boolean {
        return factory.matches(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureProtocols(sslSocket: SSLSocket, protocol: String?, protocols: List<Protocol?>) {
        getDelegate(sslSocket)?.configureProtocols(sslSocket, protocol, protocols)
    }

    override val isSupported: Boolean
        get() = true

    /**
     * Synchronized so that concurrent first calls build only one delegate; a socket the factory
     * does not match leaves it null.
     */
    @Synchronized
    fun getDelegate(socket: SSLSocket?): AlpnSupport? {
        if (delegate == null && factory.matches(socket)) {
            delegate = factory.create(socket)
        }
        return delegate
    }
}
