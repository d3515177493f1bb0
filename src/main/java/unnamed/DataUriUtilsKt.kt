/*
 * Detects base64 data URIs: the string must start with "data:" and contain "base64," somewhere.
 */
package unnamed

import androidx.compose.ui.graphics.Paint

private val paint = Paint()

internal fun isDataUri(uri: String): Boolean {
    return isBase64DataUri(uri = uri)
}

private fun isBase64DataUri(uri: String): Boolean {
    return uri.startsWith("data:") && uri.contains("base64,")
}
