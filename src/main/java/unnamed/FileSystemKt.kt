/*
 * Provides file access in two ways. fileSystem implements sources, sinks, directory creation and
 * existence checks directly on java.io.File through Okio streams. lazyFileSystem picks its
 * implementation on first use. tempDirectory is the JVM's java.io.tmpdir wrapped as a FileHandle2.
 */
package unnamed

import java.io.FileOutputStream
import java.io.IOException

public val lazyFileSystem: Lazy<FileSystem2> = lazy { createSystemFileSystem() }

public val fileSystem: FileOperations =
    object : BaseProcessor() {
        override fun source(path: FileHandle2): Source =
            Okio.source(path.file.inputStream())

        override fun sink(path: FileHandle2, append: Boolean): Sink =
            Okio.sink(FileOutputStream(path.file, append))

        // mkdirs, which also creates missing parents, returns false when it creates nothing, so
        // the failure is sorted out afterwards: mustCreate rejects any existing path, an existing
        // file is an error, and only an already existing directory passes silently.
        override fun createDirectory(path: FileHandle2, mustCreate: Boolean) {
            if (!path.file.mkdirs()) {
                if (mustCreate) {
                    throw IOException("Path already exist: $path")
                }
                if (path.file.isFile) {
                    throw IOException("Path already exists and it's a file: $path")
                }
                if (!path.file.isDirectory) {
                    throw IOException("Failed to create directory: $path")
                }
            }
        }

        override fun exists(path: FileHandle2): Boolean = path.file.exists()
    }

internal val tempDirectory: FileHandle2  = PathUtils.fromPath(System.getProperty("java.io.tmpdir"))

/**
 * Class.forName throws ClassNotFoundException when java.nio.file.Files cannot be loaded, which
 * selects FallbackFileSystem; otherwise DefaultStateHolder is returned.
 */
private fun createSystemFileSystem(): FileSystem2 {
    return try {
        Class.forName("java.nio.file.Files")
        DefaultStateHolder()
    } catch (e: ClassNotFoundException) {
        FallbackFileSystem()
    }
}
