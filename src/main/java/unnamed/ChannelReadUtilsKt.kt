/*
 * Writes source into the sink's buffer through ChannelTransfer, emits, and returns how much the
 * buffer size grew.
 */
package unnamed

import java.nio.ByteBuffer

fun Sink2.readCount(source: ByteBuffer): Int {
    val start = buffer().size()
    ChannelTransfer.write(buffer(), source)
    val count = buffer().size() - start
    emit()
    return count.toInt()
}
