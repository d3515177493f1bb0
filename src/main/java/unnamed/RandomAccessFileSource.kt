/*
 * Serves positioned reads and writes on a RandomAccessFile. Each method is synchronized because a
 * seek and the following read or write share the file's one pointer, which another thread could
 * otherwise move in between.
 */
package unnamed

import java.io.RandomAccessFile

internal class RandomAccessFileSource(
    writable: Boolean,
    private val randomAccessFile: RandomAccessFile
) : DataSource(writable) {
    @Synchronized
    override fun sync() {
        randomAccessFile.getFD().sync()
    }

    @Synchronized
    override fun read(position: Long, array: ByteArray, offset: Int, size: Int): Int {
        randomAccessFile.seek(position)

        var bytesRead = 0
        // A single read may return fewer bytes than asked, so this loops; it returns -1 only if
        // nothing was read, otherwise the partial count.
        while (bytesRead < size) {
            val n: Int = randomAccessFile.read(array, offset + bytesRead, size - bytesRead)
            if (n == -1) {
                if (bytesRead == 0) return -1
                break
            }
            bytesRead += n
        }
        return bytesRead
    }

    @Synchronized
    override fun size(): Long {
        return randomAccessFile.length()
    }

    @Synchronized
    override fun write(position: Long, array: ByteArray, offset: Int, size: Int) {
        randomAccessFile.seek(position)
        randomAccessFile.write(array, offset, size)
    }

    @Synchronized
    override fun close() {
        randomAccessFile.close()
    }
}
