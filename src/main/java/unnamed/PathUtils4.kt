/*
 * Holds the platform path separator and builds a FileHandle2 from a path string.
 */
package unnamed

import java.io.File

abstract class PathUtils4 {
    companion object {
        @JvmField
        val SEPARATOR: Char = File.separatorChar

        @JvmStatic
        fun fromPath(path: String) = FileHandle2(File(path))
    }
}
