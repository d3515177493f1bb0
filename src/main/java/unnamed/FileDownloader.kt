package unnamed

object FileDownloader {

    suspend fun downloadToFile(url: String, fileName: String): Boolean {
        // A failed fetch returns false and writes no file.
        val bytes = HttpApi.instance.fetchRawBytes(url).getOrNull() ?: return false
        FileUtils.writeBytes(fileName, bytes)
        return true
    }

    /**
     * Returns null instead of throwing when the request fails.
     */
    suspend fun fetchBytes(url: String): ByteArray? {
        return HttpApi.instance.fetch(url).getOrNull()
    }
}
