/*
 * Serves WebView asset requests through a WebViewAssetLoader bound to one domain and one path
 * prefix. canHandle checks that a URI matches both. shouldInterceptRequest hands the URI to the
 * loader. Errors from the path handler go to onError.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader

class PdfAssetInterceptor(
    onError: (Throwable) -> Unit,
) : AssetInterceptor {
    private val loader: WebViewAssetLoader =
        WebViewAssetLoader
            .Builder()
            .setDomain(Asset.DOMAIN)
            .addPathHandler(Asset.PREFIX, AssetPathHandler(onError = onError))
            .build()

    override fun shouldInterceptRequest(uri: Uri): WebResourceResponse? = loader.shouldInterceptRequest(uri)

    /**
     * A null path compares unequal to true, so a URI without a path is rejected.
     */
    override fun canHandle(uri: Uri): Boolean =
        uri.host == Asset.DOMAIN &&
            uri.path
                ?.startsWith(Asset.PREFIX) == true

    companion object {
        object Asset {
            const val DOMAIN = "pdfviewer-assets.example"

            /**
             * Const values are folded at compile time, so PATH declared below still yields
             * "/file/".
             */
            const val PREFIX = "/$PATH/"

            const val PATH = "file"
        }
    }
}
