/*
 * Downloads raw bytes over HTTP and either returns them, saves them to a file, or parses them as
 * version-info JSON. A failed fetch becomes false or null instead of an exception.
 */
package unnamed

object FileDownloader {

    suspend fun downloadToFile(url: String, fileName: String): Boolean {
        val bytes = HttpApi.fetchRawBytes(url).getOrNull() ?: return false
        FileUtils.writeBytes(fileName, bytes)
        return true
    }

    suspend fun fetchBytes(url: String): ByteArray? {
        return HttpApi.fetchRawBytes(url).getOrNull()
    }

    /**
     * 获取版本信息 JSON 并解析，失败时最多再试 [times] - 1 次；都失败返回 null
     */
    suspend fun fetchVersionInfo(url: String, times: Int = 3): AppLastVersion? {
        repeat(times) {
            val bytes = fetchBytes(url)
            if (bytes != null) {
                // Returns on the first fetch that yields bytes, even if parsing fails, so only
                // fetch failures are retried. With times = 3, at most three fetches run; times ≤ 0
                // returns null without fetching.
                return runCatching {
                    JsonDefaults.defaultJson.decodeFromString(AppLastVersion.serializer(), bytes.decodeToString())
                }.getOrNull()
            }
        }
        return null
    }
}
