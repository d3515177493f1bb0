package unnamed

/**
 * @Desc: WebView 错误信息
 *
 */
data class WebViewError(
    val errorCode: Int?,
    val description: String?,
    val failingUrl: String?,
    val isForMainFrame: Boolean? = null,
)
