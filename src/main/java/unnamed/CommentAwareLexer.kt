package unnamed

internal class CommentAwareLexer(reader: CodePointSource, buffer: CharArray) :
    BaseLexer(reader, buffer) {

    override fun peekByte(): Byte {
        ensureNotEOF()
        val localPosition = skipWhitespace()

        // 10: end of input
        if (localPosition >= buffer.length) return 10
        // When `skipWhitespace` hit -1, `position` stays -1 as it set it.
        if (localPosition == -1) return 10
        position = localPosition

        return tokenClassOf(buffer[localPosition])
    }

    /**
     * Each pass checks the current index through `prefetchOrEof` and stops on -1. It then steps
     * over a space, LF, CR or tab, or over a whole comment, and breaks on any other character.
     */
    override fun skipWhitespace(): Int {
        var currentPosition = position
        while (true) {
            currentPosition = prefetchOrEof(currentPosition)
            if (currentPosition == -1) {
                break
            }

            when (buffer[currentPosition]) {
                ' ', '\n', '\r', '\t' -> currentPosition++
                '/' -> {
                    // A `/` in the last buffered slot has no following character to inspect, so it
                    // is left as the current character.
                    if (currentPosition + 1 >= buffer.length) {
                        break
                    }
                    val (newPosition, skipped) = skipComment(currentPosition)
                    // A `/` not followed by `*` or `/` is not a comment and stays as the token.
                    if (!skipped) break
                    currentPosition = newPosition
                }

                else -> break
            }
        }
        this.position = currentPosition
        return currentPosition
    }

    fun skipComment(localPosition: Int): Pair<Int, Boolean> {
        var currentPosition = localPosition

        var leftIsRefill = false
        when (buffer[localPosition + 1]) {
            '*' -> { // Block comment
                var searchPosition = currentPosition + 2
                while (currentPosition != -1) {
                    val endIndex = buffer.indexOf("*/", searchPosition)
                    if (endIndex != -1) {
                        return endIndex + 2 to true
                    }
                    if (buffer[buffer.length - 1] != '*') {
                        searchPosition = prefetchOrEof(buffer.length)
                    } else {
                        // Corner case, make sure there are no flaky comments that are attached to EOF like '*'
                        searchPosition = refillAt(buffer.length - 1)
                        if (leftIsRefill) break
                        leftIsRefill = true
                    }
                    currentPosition = searchPosition
                }
                position = buffer.length
                fail("Expected end of the block comment: \"*/\", but had EOF instead")
            }

            '/' -> { // Single line comment
                // If there is no LF yet, the search resumes from `prefetchOrEof`'s result. A
                // comment running to the end of input returns -1 with true.
                var searchPosition = currentPosition + 2
                while (currentPosition != -1) {
                    val indexOfLf = buffer.indexOf('\n', searchPosition)
                    if (indexOfLf == -1) {
                        currentPosition = prefetchOrEof(buffer.length)
                        searchPosition = currentPosition
                        continue
                    }

                    // For "// a\nx" at 0, the LF is at 4 and the result is 5.
                    currentPosition = indexOfLf + 1
                    break
                }

                return currentPosition to true
            }

            else -> return localPosition to false
        }
    }

    fun refillAt(localPosition: Int): Int {
        // If more than `minKeepFromBuffer` characters remain, the index is returned unchanged.
        // Otherwise it returns 0 only when `ensureNotEOF` leaves `position` at 0 in a non-empty
        // buffer, and -1 otherwise.
        if (buffer.length - localPosition > minKeepFromBuffer) return localPosition

        position = localPosition
        ensureNotEOF()
        return if (position == 0 && buffer.length != 0) 0 else -1
    }

    /**
     * Leaves `position` on the first non-blank character and answers only through `isValueStart`.
     */
    override fun isNextMatching(): Boolean {
        ensureNotEOF()
        val startPos = skipWhitespace()
        if (startPos >= buffer.length || startPos == -1) {
            return false
        }
        return isValueStart(buffer[startPos])
    }

    override fun nextByte(): Byte {
        ensureNotEOF()
        val localPosition = skipWhitespace()

        // 10: end of input
        if (localPosition >= buffer.length) return 10
        if (localPosition == -1) return 10

        // Consumes the character, unlike `peekByte`.
        position = localPosition + 1

        return tokenClassOf(buffer[localPosition])
    }

    override fun expect(c: Char) {
        ensureNotEOF()
        var localPosition = skipWhitespace()

        if (localPosition >= buffer.length || localPosition == -1) {
            position = -1
            unexpectedToken(c)
        }

        val actual = buffer[localPosition]

        // The character is consumed before comparing, so on a mismatch `position` is already past
        // it.
        ++localPosition
        position = localPosition

        if (actual == c) return

        return unexpectedToken(c)
    }
}
