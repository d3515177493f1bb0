/*
 * Wraps kotlinx-io's SystemFileSystem in string-path helpers that write text, write bytes, read
 * bytes, check existence and delete. Each helper converts the string to a Path, opens a raw sink
 * or source, wraps it in a buffered stream and closes it through use; FileUtils2 forwards each
 * call to the top-level function of the same name.
 */
package unnamed

import kotlinx.io.RawSink
import kotlinx.io.RawSource
import kotlinx.io.Source
import kotlinx.io.buffered
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.readByteArray
import kotlinx.io.writeString

/**
 * The file helpers below, called as FileUtils2.x(path).
 */
object FileUtils2 {
    /**
     * The package-qualified name reaches the top-level function; unqualified, the call would
     * resolve to this member and recurse.
     */
    fun writeText(path: String, content: String) = unnamed.writeText(path, content)

    fun writeBytes(path: String, data: ByteArray) = unnamed.writeBytes(path, data)

    fun readBytes(path: String): ByteArray = unnamed.readBytes(path)

    fun exists(path: String): Boolean = unnamed.exists(path)

    fun delete(path: String) = unnamed.delete(path)
}

// The names the helpers use for kotlinx-io's system file system and buffered streams.
private val fileSystem = SystemFileSystem

private fun String.toPath() = Path(this)

private fun RawSink.toSourceWrapper() = buffered()

private fun RawSource.toSinkWrapper() = buffered()

private fun Source.readAll() = readByteArray()

fun writeText(path: String, content: String) {
    // The true argument opens the sink in append mode, so the text is added after any existing
    // content.
    fileSystem.sink(path.toPath(), true).toSourceWrapper().use {
        it.writeString(content)
    }
}

fun writeBytes(path: String, data: ByteArray) {
    // Without the append flag the sink overwrites any existing content.
    fileSystem.sink(path.toPath()).toSourceWrapper().use {
        it.write(data)
    }
}

fun readBytes(path: String): ByteArray {
    val file = path.toPath()
    // A missing file reads as an empty array instead of failing.
    return if (!fileSystem.exists(file)) {
        byteArrayOf()
    } else {
        fileSystem.source(file).toSinkWrapper().use {
            it.readAll()
        }
    }
}

fun exists(path: String): Boolean {
    return fileSystem.exists(path.toPath())
}

fun delete(path: String) {
    // With mustExist = false, deleting an absent path does nothing.
    fileSystem.delete(path.toPath(), mustExist = false)
}
