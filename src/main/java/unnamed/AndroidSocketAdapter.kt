/*
 * Lets the HTTP client use Android's own TLS socket API on Android 10 (API 29) and later.
 * configureTlsExtensions sets up session tickets and the ALPN protocol list before the handshake,
 * and getSelectedProtocol reads back the negotiated protocol afterward. The companion object only
 * builds the adapter when the runtime passes the platform and SDK check.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

/**
 * The new-API lint warning is suppressed because the SDK 29 check is made at run time in
 * isAndroidSupported.
 */
@SuppressLint("NewApi")
internal class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Null, an empty string and UnsupportedOperationException are all reported as no
        // negotiated protocol.
        try {
            val selectedProtocol = sslSocket.applicationProtocol
            if (selectedProtocol != null && selectedProtocol != "") {
                return selectedProtocol
            }
        } catch (_: UnsupportedOperationException) {
            // ignore
        }
        return null
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // The parameters are changed and then written back through the setter so that the
            // socket applies them.
            val sslParameters = sslSocket.sslParameters
            val protocolNames = Platform.alpnProtocolNames(protocols).toTypedArray<String>()
            sslParameters.applicationProtocols = protocolNames
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // A rejected argument is rethrown as IOException, so callers' normal I/O error
            // handling catches it.
            throw IOException("Android internal error", iae)
        }
    }

    override fun isSupported(): Boolean = isAndroidSupported()

    companion object {
        fun isAndroidSupported(): Boolean = Platform.isAndroid
            && Build.VERSION.SDK_INT >= 29

        /** Returns null if this socket adapter isn't supported in the current runtime.  */
        fun buildIfSupported(): SocketAdapter? {
            return if (isAndroidSupported()) AndroidSocketAdapter() else null
        }
    }
}
