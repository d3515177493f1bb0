package unnamed

/**
 * Represents a result of a PLACK operation with a code and descriptive message.
 *
 * @property code The result code.
 * @property message A descriptive message for the result.
 */
data class PLACK_Result(
    public val code: Int,
    private val message: String
) {

    /**
     * Returns a concise string description of the result in the format "code<message>".
     *
     * @return A formatted string representing the result.
     */
    public fun describe(): String {
        // For example, code 404 with message "missing" gives "404<missing>", and the message is
        // not escaped.
        return "$code<$message>"
    }
}
