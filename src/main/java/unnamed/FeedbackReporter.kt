/*
 * Builds a feedback message from device and app details plus the user's text, optionally attaches
 * logs, and e-mails it. Log export and sending share one 0–1 progress scale, with export first.
 */
package unnamed

object FeedbackReporter {
    // Log export takes the first 10% of the overall progress
    private fun reportPartialProgress(progressCallback: ((Float) -> Unit)?, progress: Float) {
        // For example, export progress 0.5 is reported as 0.05.
        progressCallback?.invoke(progress * 0.1f)
    }
    // Sending the e-mail takes the remaining 90%
    private fun reportProgress(progressCallback: ((Float) -> Unit)?, progress: Float) {
        // Sending progress 0.5 becomes 0.55, so the scale continues from the 0.1 that export
        // reached.
        progressCallback?.invoke(0.1f + progress * 0.9f)
    }
    private fun formatResult(result: Boolean?): String {
        return "提交反馈结果:$result"
    }
    // 反馈到邮箱
    suspend fun submitFeedback(content: String, attachment: Boolean, progressCallback: ((Float)->Unit)?): Boolean {
        val builder = StringBuilder().appendLine("意见反馈")
            .appendLine("设备型号：" + DeviceInfo.getPhoneModel())
            .appendLine("设备品牌：" + DeviceInfo.getPhoneManufacturer())
            .appendLine("系统版本：" + DeviceInfo.getSystemVersion())
            .appendLine("软件版本：" + DeviceInfo.getAppVersion() + "(" + DeviceInfo.getAppVersionCode() + ")")
            .appendLine("软件包名：com.example.app")
            .appendLine("反馈内容：").append(content)
        var data: ByteArray? = null
        var filename = ""
        if (attachment) {
            val zip = LogManager.exportLogs { reportPartialProgress(progressCallback, it) }
            // When export yields nothing, today's log file is attached instead. If that file is
            // also absent, data stays null and the file name stays empty.
            if (zip != null) {
                filename = "logs-${zip.first}.log"
                data = zip.second
            } else {
                val path = LogManager.todayLogPath()
                if (FileUtils2.exists(path)) {
                    data = FileUtils2.readBytes(path)
                    // The attachment name is the last path segment.
                    filename = path.split("/").last()
                }
            }
        }
        val result = EmailSender.sendEmail(
            to = "feedback@support.example",
            subject = "意见反馈-示例应用",
            content = builder.toString().replace("\n","<br/>"),
            fileName = filename,
            bytes = data,
            progress = { progress -> reportProgress(progressCallback, progress) }
        )
        MainDispatcherHolder.getHandler().post {
            formatResult(result.getOrNull())
        }
        // Both a failed send (null) and false return false.
        return result.getOrNull() == true
    }
}
