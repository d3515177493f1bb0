/*
 * Companion helpers pass values through unchanged; failure hands its position and message lambda
 * to PositionError.
 */
package unnamed

sealed class ValueWrapper {
    companion object {
        private fun identity(o: Any?) = o

        fun unwrap(o: Any?) = identity(o)

        fun success(value: Int) = unwrap(value)

        fun failure(position: Int, message: () -> String) = unwrap(PositionError(position, message))
    }
}
