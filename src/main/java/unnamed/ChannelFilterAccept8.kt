/*
 * Used by restoreFactory as its filter; invoke forwards to isAccepted.
 */
package unnamed

/** Accepts every reply. */
object ChannelFilterAccept8 : (Message) -> Boolean {
    fun isAccepted(message: Message): Boolean = true
    override fun invoke(message: Message): Boolean = isAccepted(message)
}
