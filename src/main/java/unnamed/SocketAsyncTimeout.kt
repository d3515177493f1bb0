/*
 * Ties a timer node to one socket. When the timer fires, it closes the socket so that blocked
 * reads or writes fail. Timeouts are reported as SocketTimeoutException.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketAsyncTimeout(socket: Socket) : TimerNode() {

    private val socket = socket

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only AssertionErrors that isSocketError accepts are logged; any other is rethrown.
            if (e.isSocketError()) {
                logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }

    override fun newTimeoutException(cause: IOException?): IOException {
        val e: IOException =
            SocketTimeoutException("timeout")
        if (cause != null) {
            // The underlying IOException is kept as the cause, so callers see both the timeout and
            // its origin.
            e.initCause(cause)
        }
        return e

    }

}
