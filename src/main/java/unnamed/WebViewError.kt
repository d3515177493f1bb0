package unnamed

/**
 * @Desc: WebView 错误信息
 *
 * Equality covers code, description and isFromMainFrame (not failingUrl), and hashCode mixes the
 * same three, so equal errors always hash alike. Change both together.
 */
class WebViewError(
    val code: Int,
    val description: String,
    val isFromMainFrame: Boolean,
    val failingUrl: String? = null,
) {
    val errorCode: Int? get() = code

    val isForMainFrame: Boolean? get() = isFromMainFrame

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewError) return false

        if (code != other.code) return false
        if (description != other.description) return false
        if (isFromMainFrame != other.isFromMainFrame) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + description.hashCode()
        result = 31 * result + isFromMainFrame.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebViewError(code=$code, description=$description, isFromMainFrame=$isFromMainFrame)"
    }
}
