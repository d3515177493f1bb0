/*
 * Serves WebView asset-loader requests by URL-decoding the path and streaming the file found at
 * that path on the file system. Any failure, such as a missing file, is passed to onError and the
 * request gets null.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceResponse

import androidx.webkit.WebViewAssetLoader

import java.io.File
import java.io.FileInputStream

class AssetPathHandler(private val onError: (String) -> Unit) : WebViewAssetLoader.PathHandler {
    override fun handle(path: String): WebResourceResponse? {
        return try {
            val realFilePath = Uri.decode(path)
            val file = File(realFilePath)
            // An unknown type falls back to a generic binary MIME type.
            val mimeType = getMimeType(file) ?: "application/octet-stream"
            val encoding = "UTF-8"
            val inputStream = FileInputStream(file)
            WebResourceResponse(mimeType, encoding, inputStream)
        } catch(e: Exception) {
            onError(e.message ?: e.toString())
            null
        }
    }
}
