/*
 * Builds JSON text in a char array taken from BufferPool, growing the array by copying when a
 * write would not fit. toString reads the first position chars, and release hands the array back.
 * writeString copies the text inside quotes, then scans it and switches to writeEscaped at the
 * first char flagged in escapeFlags.
 */
package unnamed

internal class JsonStringWriter : JsonWriter {
    private var buffer = BufferPool.acquire()
    private var position = 0;
    override fun writeChar(char: Char) {
        ensureCapacity(1)
        buffer[position++] = char
    }

    override fun writeString(text: String) {
        ensureCapacity(text.length + 2)
        var p = position
        buffer[p++] = '\"'
        text.toCharArray(buffer, p)
        // This is the buffer index just past the copied text, where the closing quote goes;
        // position advances only if the scan finds nothing to escape.
        val lengthWithQuotes = text.length + p
        for (index in p until lengthWithQuotes) {
            val char = buffer[index]
            if (char.code < escapeFlags.size &&
                escapeFlags[char.code] != 0.toByte()
            ) {
                // Passes the first flagged char's offset in the text and its buffer index;
                // writeEscaped overwrites from there and keeps the unescaped prefix already
                // copied.
                writeEscaped(index - p, index, text)
                return
            }
        }
        buffer[lengthWithQuotes] = '\"'
        position = lengthWithQuotes + 1
    }

    override fun writeLong(int: Long) {
        writeRaw(int.toString())
    }

    override fun writeRaw(text: String) {
        val len = text.length
        if (len == 0) return
        ensureCapacity(len)
        text.toCharArray(buffer, position)
        position += len
    }

    fun writeEscaped(from: Int, firstEscapeIndex: Int, raw: String) {
        var index = firstEscapeIndex
        for (chunkIndex in from until raw.length) {
            index = grow(index, 2)
            val char = raw[chunkIndex]
            if (char.code < escapeFlags.size) {
                val escapeFlag = escapeFlags[char.code]
                if (escapeFlag != 0.toByte()) {
                    // Flag 1 means a full replacement taken from escapeStrings; any other nonzero
                    // flag is written as a backslash followed by the flag's own char code.
                    if (escapeFlag == 1.toByte()) {
                        val escapedString = escapeStrings[char.code]!!
                        val newIndex = grow(index, escapedString.length)
                        escapedString.toCharArray(buffer, newIndex)
                        index = newIndex + escapedString.length
                        position = index
                        continue
                    }

                    buffer[index] = '\\'
                    buffer[index + 1] = escapeFlag.toInt().toChar()
                    index += 2
                    position = index
                    continue
                }
            }

            buffer[index++] = char
        }
        index = grow(index, 1)
        buffer[index] = '\"'
        position = index + 1
    }

    fun ensureCapacity(size: Int) {
        grow(position, size)
    }

    fun grow(currentSize: Int, additionalSize: Int): Int {
        val requiredCapacity = currentSize + additionalSize
        // Grows only when there is no room beyond the required size, and then to at least double
        // currentSize. For example, size 16, currentSize 10 and additional 4 give 16 <= 16 and a
        // new size of 20. The index passed in is returned unchanged.
        if (buffer.size <= requiredCapacity) {
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(currentSize * 2))
        }
        return currentSize
    }

    fun release() {
        BufferPool.release(buffer)
    }

    override fun toString(): String {
        return String(buffer, 0, position)
    }
}
