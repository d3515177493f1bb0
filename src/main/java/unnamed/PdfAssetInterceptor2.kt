/*
 * Serves asset files to a WebView from one fixed host. Request paths beginning with /assets/ go
 * through a WebViewAssetLoader to an AssetsPathHandler, which receives onError. isAssetUri applies
 * the same host and prefix test, and shouldIntercept refuses the viewer's internal path before
 * delegating.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import com.bhuvaneshw.pdf.resource.AssetsPathHandler

class PdfAssetInterceptor2(context: Context, onError: (Throwable) -> Unit) : AssetInterceptor {
    private val loader = WebViewAssetLoader.Builder()
        .setDomain("pdfviewer-assets.bhuvaneshw.app")
        .addPathHandler("/assets/", AssetsPathHandler(context, onError))
        .build()

    /**
     * @param uri Asset file uri
     * @return true if specified uri can be intercepted. Or else false.
     */
    override fun isAssetUri(uri: Uri): Boolean {
        // Validate the asset uri
        return uri.host == "pdfviewer-assets.bhuvaneshw.app" && uri.path?.startsWith("/assets/") == true
    }

    override fun shouldIntercept(uri: Uri): WebResourceResponse? {
        if (uri.host == "pdfviewer-assets.bhuvaneshw.app" &&
            uri.path?.startsWith("/assets/com/bhuvaneshw/mozilla") == true
        ) {
            // Throwing here keeps such requests from ever reaching the loader, even though they
            // match the /assets/ handler.
            throw IllegalAccessException("Not allowed to load PdfViewer's internal files.")
        }

        return loader.shouldInterceptRequest(uri)
    }

    companion object
}
