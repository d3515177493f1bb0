/*
 * Stores a JSON primitive as the text of body.toString() plus a string flag. equals and hashCode
 * use only that flag and that text, and toString quotes the text through appendQuoted only for
 * strings.
 */
package unnamed

internal class JsonLiteral(body: Any, public val isString: Boolean, internal val coerceToInlineType: SerialDescriptor? = null) : JsonPrimitive() {
    public override val content: String = body.toString()

    init {
        // A coerceToInlineType that is not inline fails here with IllegalArgumentException.
        require(coerceToInlineType == null || coerceToInlineType.isInline)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JsonLiteral

        if (isString != other.isString) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        if (isString) {
            return buildString { appendQuoted(content) }
        }
        return content
    }
}
