package unnamed

/**
 * 固件服务：按型号名查询最新固件信息 (型号名加 "-PUP" 即补丁包)，并下载固件包
 */
object FirmwareService {

    /**
     * 查询型号 [name] 的最新固件信息；网络或解析失败返回 null
     */
    suspend fun fetchLatestVersion(name: String): AppLastVersion? {
        return FileDownloader.fetchVersionInfo("https://version-api.example/api/firmware/$name")
    }

    suspend fun downloadToFile(url: String, fileName: String): Boolean {
        return FileDownloader.downloadToFile(url, fileName)
    }
}
