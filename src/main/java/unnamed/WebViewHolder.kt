/*
 * Pairs a WebView with a mutable active flag that starts true.
 */
package unnamed

import android.webkit.WebView

class WebViewHolder(val webView: WebView) {
    var active: Boolean = true
}
