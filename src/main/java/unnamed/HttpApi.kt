/*
 * Wraps three HTTP calls, each run inside an HttpClientRunner block whose receiver supplies get
 * and post: a raw-byte download, a version lookup decoded to AppLastVersion, and a JSON post
 * decoded to BaseResult<CarrierUserInfo>.
 */
package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readRawBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object HttpApi {
    suspend fun fetchRawBytes(str: String) = HttpClientRunner.runWithClient {
        get(str) {
            headers {
                // Only this raw-byte request carries the noLog header with value 1.
                append("noLog", "1")
            }
        }.readRawBytes()
    }

    suspend fun fetchAppVersion(platform: String) = HttpClientRunner.runWithClient {
        get("https://version-api.example/api/app/version/" + platform)
            .body<AppLastVersion>()
    }

    /**
     * Unlike the two fetches, this goes through runWithClientAndCheckStatus.
     */
    suspend fun postCarrierUserInfo(imsi: String, keyData: String) = HttpClientRunner.runWithClientAndCheckStatus {
        post("https://core-api.example/admin/device-info/carrier/userinfo") {
            contentType(ContentType.Application.Json)
            // The body is a JSON object with just two string fields, imsi and keyData.
            setBody(buildJsonObject {
                put("imsi", imsi)
                put("keyData", keyData)
            })
        }.body<BaseResult<CarrierUserInfo>>()
    }
}
