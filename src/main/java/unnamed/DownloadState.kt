/*
 * Lists the states a download moves through: idle, progress out of max, an APK file ready,
 * finished, or failed with its throwable.
 */
package unnamed

import java.io.File

sealed class DownloadState {
    object Idle : DownloadState()
    data class Downloading(val max: Int, val progress: Int) : DownloadState()
    class ApkReady(val apk: File) : DownloadState()
    object Finished : DownloadState()
    data class Error(val e: Throwable) : DownloadState()
}
