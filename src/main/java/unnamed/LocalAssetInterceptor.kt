package unnamed

import android.net.Uri
import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader

/**
 * Intercepts requests to the local asset host under the network path
 * and serves them through a WebView asset loader.
 */
class LocalAssetInterceptor(
    onError: (error: Exception) -> Unit,
) : AssetInterceptor {

    /**
     * Only requests to ASSET_HOST under NETWORK_PATH reach this loader; failures are reported
     * through onError.
     */
    private val assetLoader = WebViewAssetLoader.Builder()
        .setDomain(ASSET_HOST)
        .addPathHandler(
            NETWORK_PATH,
            PathErrorHandler(onError),
        )
        .build()

    override fun interceptRequest(uri: Uri): WebResourceResponse? {
        // Null means the loader has no handler for this URI.
        return assetLoader.shouldInterceptRequest(uri)
    }

    override fun canHandle(uri: Uri): Boolean {
        // A null path, or "/network" without the trailing slash, is not handled.
        return uri.host == ASSET_HOST &&
            uri.path?.startsWith(NETWORK_PATH) == true
    }

    companion object {
        private const val ASSET_HOST = "assets.example"
        private const val NETWORK_PATH = "/network/"
    }
}
