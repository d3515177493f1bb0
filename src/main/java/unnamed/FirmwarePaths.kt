package unnamed

import java.io.File

object FirmwarePaths {
    fun getVoiceDir() = voiceDir.value
    fun getImageDir() = imageDir.value
    fun getFirmwareDir() = firmwareDir.value

    /**
     * Each directory is resolved lazily, so resolvePath and its mkdirs run once per process, on
     * the first call to the matching getter.
     */
    private val voiceDir = lazy { voicePath() }
    private val imageDir = lazy { imagePath() }
    private val firmwareDir = lazy { firmwarePath() }

    private fun firmwarePath(): String {
        return resolvePath("firmware")
    }

    private fun imagePath(): String {
        return resolvePath("image")
    }

    private fun voicePath(): String {
        return resolvePath("voice")
    }

    fun resolvePath(suffix: String): String {
        return "${AppStorage.rootPath()}/$suffix".also {
            File(it).mkdirs()
        }
    }

    fun buildPackageName(
        tag: String,
        ver: AppLastVersion,
        isPackage: Boolean
    ): String {
        // Example: tag "T", isPackage true, versionName "1.2", versionCode 5 and a url ending
        // "/a.bin" give "<firmwareDir>/T-PUP-1.2(5)-a.bin".
        return "${getFirmwareDir()}/$tag-${if (isPackage) "PUP-" else ""}${ver.versionName}(${ver.versionCode})-${
            ver.url.substringAfterLast("/")
        }"
    }

}
