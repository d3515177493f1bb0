package unnamed

import kotlinx.serialization.Serializable

/**
 * 最新版本信息：应用版本 (version-api /api/app/version/{platform}、app_update_check) 与固件版本
 * (按型号名) 共用
 */
@Serializable
data class AppLastVersion(
    val versionCode: Int = 0,
    val versionName: String = "",
    val url: String = "",
    val description: String = ""
)
