/*
 * Static helpers that create a directory tree when absent, write a byte array after creating its
 * parent directories, and hash a file's contents as uppercase hexadecimal MD5.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest

abstract class FileUtils {
    companion object {
        fun ensureDirectory(path: String) {
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }

        /**
         * Writes bytes to path, creating its parent directories first.
         */
        fun writeBytes(path: String, bytes: ByteArray) {
            // A bare file name has no parent, so nothing is created before the write.
            File(path).parentFile?.let { ensureDirectory(it.path) }
            File(path).writeBytes(bytes)
        }

        fun computeMd5(file: File): String {
            try {
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("MD5")
                val input = FileInputStream(file)

                while (true) {
                    val len = input.read(buffer)
                    if (len == -1) break
                    digest.update(buffer, 0, len)
                }
                input.close()

                // Signum 1 keeps the digest positive, and toString(16) drops leading zero digits,
                // so a digest whose first byte is 0x0F gives 31 characters.
                return BigInteger(1, digest.digest()).toString(16).uppercase()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any read or digest error prints its stack trace and yields an empty string.
                return ""
            }
        }
    }
}
