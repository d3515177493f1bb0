package unnamed

import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

object EmailSender {


    /**
     * 发送邮件API
     *
     * 此方法用于通过提供的详细信息发送电子邮件，可附带附件，并回报上传进度
     *
     * @param to 收件人的邮箱地址
     * @param subject 邮件主题
     * @param content 邮件正文内容
     * @param fileName 附件文件名
     * @param bytes 附件文件的字节数组，如果没有附件则为空
     * @param progress 上传进度回调函数，提供上传进度的浮点数值
     * @return 以Result包装的BaseResult对象
     */
    suspend fun sendEmail(
        to: String,
        subject: String,
        content: String,
        fileName: String,
        bytes: ByteArray?,
        progress: ((Float) -> Unit)?
    ): Result<Boolean> {
        val result = HttpClientRunner.runWithClientAndCheckStatus<Boolean> {
            post("https://forward.relay.example/email") {
                headers {
                    append("noLog", "1")
                }
                timeout {
                    // 设置请求和套接字的超时时间为600000毫秒（10分钟）
                    requestTimeoutMillis = 600_000
                    socketTimeoutMillis = 600_000
                }
                //设置多部件请求的边界
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append("to", to)
                            append("subject", subject)
                            append("content", content)
                            // With null bytes no file part is sent, and fileName is not used.
                            if (bytes != null)
                                append(
                                    "file",
                                    bytes,
                                    Headers.build {
                                        append(HttpHeaders.ContentType, "application/x-custom-log")
                                        // The header puts fileName inside quotes exactly as given,
                                        // so a quote character in the name would end the value
                                        // early.
                                        append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                                    }
                                )
                        },
                        "WebAppBoundary"
                    )
                )
                onUpload { bytesSentTotal, contentLength ->
                    val f = bytesSentTotal.toFloat() / (contentLength ?: 0L)
                    progress?.invoke(f)
                }
            }.body<BaseResult<Boolean>>()
        }
        return result
    }

}
