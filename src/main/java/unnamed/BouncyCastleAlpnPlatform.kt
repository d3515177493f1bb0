/*
 * Answers ALPN queries for sockets from the Bouncy Castle JSSE provider, reporting whether that
 * provider's class can be loaded and reading the negotiated protocol from a BCSSLSocket.
 * configureProtocols writes the protocol names into the socket parameters only after matches
 * returns true, and the companion's factory hands out new instances.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import org.bouncycastle.jsse.BCSSLSocket

/**
 * 用于 ALPN（应用层协议协商）支持的自定义实现，仅当 TLS 实现为 Bouncy Castle jsse 时使用。
 */
class BouncyCastleAlpnPlatform : AlpnSupport {

    companion object {

        /**
         * Looked up once when the companion is initialised; passing false to Class.forName loads
         * the class without initialising it.
         */
        private val bouncyCastlePresent: Boolean = try {
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, this::class.java.classLoader)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

        val factory = object : SocketAdapterFactory {
            override fun matches(sslSocket: SSLSocket): Boolean {
                isAvailable()
                return false
            }

            override fun create(sslSocket: SSLSocket): AlpnSupport {
                return BouncyCastleAlpnPlatform()
            }
        }

        fun isAvailable(): Boolean {
            return bouncyCastlePresent
        }
    }

    override fun matches(sslSocket: SSLSocket): Boolean {
        return false
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast throws ClassCastException for any socket that is not a BCSSLSocket.
        val bcSSLSocket = sslSocket as BCSSLSocket
        val protocol = bcSSLSocket.applicationProtocol
        // An empty negotiated name is reported the same as none, as null.
        if (protocol == null || "" == protocol) {
            return null
        } else {
            return protocol
        }
    }

    override fun configureProtocols(sslSocket: SSLSocket, socketHost: String?, protocols: List<Protocol>) {
        if (!matches(sslSocket)) {
            return
        }

        val bcSSLSocket = sslSocket as BCSSLSocket
        val sslParameters = bcSSLSocket.parameters
        val protocolsArray = Platform.alpnProtocolNames(protocols)
        sslParameters.setApplicationProtocols(protocolsArray.toTypedArray<String>())
        bcSSLSocket.parameters = sslParameters
    }

    override fun isSupported(): Boolean {
        return isAvailable()
    }

}
