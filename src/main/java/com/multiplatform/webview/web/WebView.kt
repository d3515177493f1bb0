/*
 * Replacement for the members of the compose-webview-multiplatform library (package
 * com.multiplatform.webview.web) that the app calls: that library is not served for Android. It
 * is the plainest form of them: an android.webkit.WebView in an AndroidView that loads the
 * state's address.
 */
package com.multiplatform.webview.web

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import unnamed.ServerHosts

/** What a [WebView] shows: the address it loads. */
class WebViewState(val url: String)

/** Where [rememberWebViewStateWithHTMLFile] reads its file. */
enum class ReadType {
    /** A Compose resource file, named by its URI (as Res.getUri gives it). */
    COMPOSE_RESOURCE_FILES,
}

/** The state of a web view that loads [url]. */
@Composable
fun rememberWebViewState(url: String): WebViewState = remember(url) { WebViewState(url) }

/** The state of a web view that shows the HTML file [fileName], a Compose resource file's URI. */
@Composable
fun rememberWebViewStateWithHTMLFile(fileName: String, readType: ReadType): WebViewState =
    remember(fileName, readType) { WebViewState(fileName) }

/** A web view showing [state]'s page; links open inside it, and its scripts run. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebView(state: WebViewState, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = WebViewClient()
            }
        },
        modifier = modifier,
        // Loads again only when the state asks for another address.
        update = { view ->
            if (view.tag != state.url) {
                view.tag = state.url
                view.loadUrl(ServerHosts.url(state.url))
            }
        },
    )
}
