/*
 * Pairs firmware bytes with a patch flag, and compares, hashes and prints the array by content
 * through java.util.Arrays rather than by reference.
 */
package unnamed

import java.util.Arrays

class DownloadFirmwareResult(val isPatch: Boolean, val data: ByteArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires an exact class match, so an instance of a subclass never equals an instance
            // of this class.
            if (other == null || DownloadFirmwareResult::class.java != other.javaClass) return false

            other as DownloadFirmwareResult

            if (isPatch != other.isPatch) return false
            return Arrays.equals(data, other.data)
        }

        override fun hashCode(): Int {
            var result = isPatch.hashCode()
            result = 31 * result + Arrays.hashCode(data)
            return result
        }

        override fun toString(): String {
            return "DownloadFirmwareResult(isPatch=$isPatch, data=${Arrays.toString(data)})"
        }


    }
