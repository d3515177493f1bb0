/*
 * Checks whether a newer app version exists and offers an update dialog. checkUpdate clears a
 * shared flag, stops early without network, fetches version info and compares its versionCode with
 * the installed one. Only when the remote code is newer does it set the flag and suspend until the
 * user confirms or cancels the dialog. Confirming starts downloadAndInstall on a main-thread
 * scope, and that step shows a notification built on the top activity. Toasts and the loading
 * indicator appear only when showToast is true.
 */
package unnamed

import com.dradebex.cim.R
import com.renvorix.app.managers.ActivityManager
import com.renvorix.app.managers.appVersionCode
import com.renvorix.app.resource.getResString
import com.renvorix.compose.model.UiViewModelManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.jetbrains.compose.resources.getString

/**
 * 更新检查器
 */
internal object UpdateChecker {

    /**
     * 协程作用域
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * 检查更新
     * @param showToast 是否展示 Toast
     */
    suspend fun checkUpdate(showToast: Boolean = false) {
        // The flag is cleared first, so a true value left by an earlier check can't survive a
        // failed or up-to-date result.
        DefaultFlagHolder.flag.value = false

        if (!NetworkUtils.isNetworkAvailable()) {
            if (showToast) UiViewModelManager.showFailToast(getResString(R.string.app_update_check_fail))
            return
        }
        if (showToast) UiViewModelManager.showLoading(getResString(R.string.app_update_checking))
        val bo = FileDownloader.fetchVersionInfo(getString(Res.string.app_update_check))
        if (showToast) UiViewModelManager.hideLoading()
        if (bo == null) {
            if (showToast) UiViewModelManager.showToast(getResString(R.string.app_update_none))
            return
        }
        // Equal codes count as up to date; for example, a remote code of 12 against an installed
        // 12 shows the latest message.
        if (bo.versionCode <= appVersionCode) {
            if (showToast) UiViewModelManager.showToast(getResString(R.string.app_update_latest))
            return
        }
        DefaultFlagHolder.flag.value = true
        // The coroutine is resumed once by whichever button is clicked, and checkUpdate then
        // returns.
        suspendCancellableCoroutine { cont ->
            UiViewModelManager.showDialog(
                AppUpdateDialogBuilder(
                    version = bo.versionName,
                    description = bo.description,
                    onConfirmClick = {
                        scope.launch {
                            // This runs in the object's own scope, so the work outlives the check,
                            // which resumes immediately after.
                            downloadAndInstall(bo)
                        }
                        cont.resume(Unit)
                    },
                    onCancelClick = {
                        cont.resume(Unit)
                    }
                )
            )
        }
    }

    /**
     * 下载并安装
     */
    private suspend fun downloadAndInstall(bo: AppLastVersion) {
        // If no activity is on top, no notification is shown.
        val activity = ActivityManager.top() ?: return
        NotificationBuilder(activity).apply {
            setContentText(bo.url)
            setTitle(getString(Res.string.app_name) + ".apk")
            setSmallIcon(R.mipmap.ic_launcher)
            setAutoCancel(true)
            setOngoing(true)
            setOnlyAlertOnce(true)
        }.build().show()
    }
}
