package unnamed

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * 通知构建：build() 后 show() 发出通知（应用更新下载等）
 */
class NotificationBuilder(private val context: Context) {

    private val builder = NotificationCompat.Builder(context, CHANNEL_ID)

    fun setContentText(text: String) = apply { builder.setContentText(text) }

    fun setTitle(title: String) = apply { builder.setContentTitle(title) }

    fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }

    fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }

    fun setOngoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }

    fun setOnlyAlertOnce(onlyAlertOnce: Boolean) = apply { builder.setOnlyAlertOnce(onlyAlertOnce) }

    fun build(): Built = Built(context, builder.build())

    class Built(private val context: Context, val notification: Notification) {
        /**
         * Without the notification permission the system drops the notification silently.
         */
        @SuppressLint("MissingPermission")
        fun show() {
            val manager = NotificationManagerCompat.from(context)
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(CHANNEL_ID)
                    .build()
            )
            manager.notify(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        private const val CHANNEL_ID = "app_update"
        private const val NOTIFICATION_ID = 1001
    }
}
