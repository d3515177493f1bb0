package unnamed

/**
 * Equality covers all three fields, and hashCode mixes the same three, so equal errors always hash
 * alike. Change both together.
 */
class WebViewError(
    val code: Int,
    val description: String,
    val isFromMainFrame: Boolean
) {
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
