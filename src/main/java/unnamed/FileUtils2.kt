package unnamed

import kotlinx.io.buffered
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.readByteArray
import kotlinx.io.writeString

/** 文件读写工具，路径为文件系统的绝对路径 */
object FileUtils2 {

    fun writeText(path: String, content: String) {
        SystemFileSystem.sink(Path(path), true).buffered().use {
            it.writeString(content)
        }
    }

    fun writeBytes(path: String, data: ByteArray) {
        SystemFileSystem.sink(Path(path)).buffered().use {
            it.write(data)
        }
    }

    fun readBytes(path: String): ByteArray {
        val file = Path(path)
        // A missing file reads as an empty array, indistinguishable from an empty file.
        return if (!SystemFileSystem.exists(file)) {
            byteArrayOf()
        } else {
            SystemFileSystem.source(file).buffered().use {
                it.readByteArray()
            }
        }
    }

    fun exists(path: String): Boolean {
        return SystemFileSystem.exists(Path(path))
    }

    fun delete(path: String) {
        SystemFileSystem.delete(Path(path), mustExist = false)
    }
}
