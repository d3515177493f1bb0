/*
 * Serves WebView asset requests by treating the decoded path as a full URL, fetching it over HTTP
 * and wrapping the live response stream.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import java.net.HttpURLConnection
import java.net.URL

/**
 * 通过 HTTP 连接加载路径所指的资源，出错时回调 onError 并返回 null。
 * @param onError the function to invoke when an error occurs
 */
class PathErrorHandler(private val onError: (message: String) -> Unit ) : WebViewAssetLoader.PathHandler {
    override fun handle(path: String): WebResourceResponse? {
        var conn: HttpURLConnection? = null
        return try {
            val decodedPath = Uri.decode(path)
            val url = URL(decodedPath)
            var mimeType = "application/octet-stream"

            conn = url.openConnection() as HttpURLConnection
            conn.connect()
            val contentType = conn.contentType
            // A header of text/html; charset="utf-8" yields MIME type text/html and, after
            // dropping the eight-character "charset=" prefix and the quotes, charset utf-8.
            // Without a header, both fall back to the defaults.
            mimeType = contentType?.substringBefore(';')?.trim() ?: "application/octet-stream"
            val charset = contentType?.split(';')?.drop(1)?.map { it.trim() }
                ?.firstOrNull { it.startsWith("charset=", ignoreCase = true) }
                ?.substring(8)?.trim('"', ' ') ?: "UTF-8"
            // The connection is left open because the returned response reads from
            // conn.inputStream.
            WebResourceResponse(mimeType, charset, conn.inputStream)
        } catch (e: Exception) {
            conn?.disconnect()
            onError(e.message ?: e.toString())
            null
        }
    }

}
