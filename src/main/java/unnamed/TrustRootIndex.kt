/*
 * Abstract index that cleans a certificate chain for a hostname; buildTrustRootIndex returns the
 * result of Platform.get().e for the given trust manager.
 */
package unnamed

import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.Platform

abstract class TrustRootIndex {
    abstract fun clean(
        chain: MutableList<Certificate>,
        hostname: String
    ): MutableList<Certificate>

    companion object {
        fun buildTrustRootIndex(trustManager: X509TrustManager): TrustRootIndex {
            return Platform.get().e(trustManager)
        }
    }
}
