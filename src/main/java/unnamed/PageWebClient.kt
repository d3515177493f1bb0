/*
 * Mirrors WebView callbacks into a shared WebViewState and WebViewNavigator. When a page starts
 * loading, the client resets the load state, error history, title and URL, then injects a viewport
 * meta tag built from state.config. When the page finishes, it marks the load Finished. Errors are
 * appended to state.history, requests can be served by an optional WebViewAssetLoader, and each
 * URL override notifies the navigator unless skipped.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader

internal open class PageWebClient : WebViewClient() {
    /**
     * Both navigator and state must be assigned before the WebView fires any callback, because
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    open lateinit var navigator: WebViewNavigator
    open lateinit var state: WebViewState
    /**
     * When true, the next shouldOverrideUrlLoading call does not notify the navigator. That call
     * always resets the flag, so one set skips exactly one navigation.
     */
    var skipNextNavigation = false
    var assetLoader: WebViewAssetLoader? = null

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        Logger2.d { "doUpdateVisitedHistory: $url" }
        super.doUpdateVisitedHistory(view, url, isReload)
        navigator.canGoBack = view.canGoBack()
        navigator.canGoForward = view.canGoForward()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        Logger2.d { "onPageFinished: $url" }
        state.loadState = LoadState.Finished
        state.pageUrl = url

    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger2.d { "onPageStarted: $url" }
        state.loadState = LoadState.Loading(0f)
        // Errors from the previous page are discarded, so history holds only errors of the load
        // now starting.
        state.history.clear()
        state.pageTitle = null
        state.pageUrl = url

        // 注入javascript设置viewport缩放参数
        val userScalable = if (state.config.userScalable) "yes" else "no"
        // For example, an initialScale of 1.0 with userScalable false gives content
        // 'width=device-width, initial-scale=1.0, maximum-scale=10.0,
        // minimum-scale=0.1,user-scalable=no'.
        val js = "var meta = document.createElement('meta');" +
                "meta.setAttribute('name', 'viewport');" +
                "meta.setAttribute('content', 'width=device-width, initial-scale=${state.config.initialScale}, " +
                "maximum-scale=10.0, minimum-scale=0.1,user-scalable=${userScalable}');" +
                "document.getElementsByTagName('head')[0].appendChild(meta);"

        // 注入javascript
        navigator.evaluate(js)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        e: WebResourceError?
    ) {
        super.onReceivedError(view, request, e)
        Logger2.e { "onReceivedError: ${e?.description}" }
        // A null error is only logged, and the main-frame flag falls back to false when the
        // request is null.
        if (e != null) {
            val error = WebViewError(e.errorCode, e.description.toString(), request?.isForMainFrame ?: false)
            state.history.add(error)
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val uri = request?.url
        Logger2.d { "Intercepting request for URL: $uri" }
        return if (uri != null) {
            // Falls back to the default handling when no loader is set or the loader returns null
            // for this URI.
            assetLoader?.shouldInterceptRequest(uri) ?: super.shouldInterceptRequest(view, request)
        } else super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        Logger2.d {
            val uri = request?.url
            val isMainFrame = request?.isForMainFrame
            val isRedirect = request?.isRedirect
            val method = request?.method
            "shouldOverrideUrlLoading: $uri $isMainFrame $isRedirect $method"
        }
        if (!skipNextNavigation && request != null) {
            navigator.onNavigate()
        }
        skipNextNavigation = false
        return super.shouldOverrideUrlLoading(view, request)
    }
}
