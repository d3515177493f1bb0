/*
 * Shows the factory-reset page and runs the reset once the user confirms it. DeviceResetScreen
 * collects the device connection state and passes it to the stateless DeviceResetScreenView,
 * together with a callback that opens a danger-styled confirm dialog. On confirm, an IO coroutine
 * shows a loading indicator, awaits factoryResetAndForget, and hides the loading. It then either
 * shows a failure toast or navigates to Welcome with the back stack cleared. The view only lays
 * out the page and forwards the button press, so all reset behaviour sits in the screen's
 * callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.dialog.builder.ConfirmDialogBuilder
import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource

/**
 * 设备重置页面
 */
@Composable
fun DeviceResetScreen() {
    // collectAsState makes the status bar recompose each time the repository flow emits a new
    // DeviceStatusData.
    val connectionInfo by DeviceStatusRepository.getConnectionInfoFlow().collectAsState()
    // The trailing lambda is onReset. onConfirm returns true right after launching the coroutine,
    // without waiting for the reset, and that coroutine is not tied to this composition.
    DeviceResetScreenView(connectionInfo) {
        // 显示重置确认弹窗
        UiViewModelManager.showDialog(
            ConfirmDialogBuilder(
                title = resString(Res.string.textWarning),
                message = resString(Res.string.deviceResetConfirm),
                confirmText = resString(Res.string.textSure),
                cancelText = resString(Res.string.textCancel),
                type = ConfirmDialogBuilder.Type.Danger,
                onConfirm = {
                    CoroutineScope(Dispatchers.IO).launch {
                        // 触发异步处理
                        UiViewModelManager.showLoading()
                        // Loading stays visible for the whole factoryResetAndForget call; a false
                        // result means the reset did not go through.
                        val isUpdated = AsyncActions.instance.factoryResetAndForget()
                        // Loading is hidden before the branch, so it is dismissed on both success
                        // and failure.
                        UiViewModelManager.hideLoading()
                        // On false the user stays on this page with a toast; on true the app goes
                        // to Welcome with the back stack cleared.
                        if (!isUpdated) {
                            UiViewModelManager.showFailToast(resString(Res.string.textOperationFailed))
                        } else {
                            // 跳转至快速引导页面
                            navigateClearingBackStackSuspend(Routes.Welcome)
                        }
                    }
                    true
                }
            )
        )
    }
}

/**
 * Every parameter has a default, so the view can be built with no device data and a no-op reset
 * action.
 */
@Composable
fun DeviceResetScreenView(
    connectionInfo: DeviceStatusData = DeviceStatusData(),
    onReset: () -> Unit = {}
) {
    // The outer body Column's weight(1f) fills the height below the status bar. Inside it, the
    // inner Column's weight(1f) takes the space above the bottom button, which centres the image
    // and tips vertically.
    PageColumn(Modifier.fillMaxSize()) {
        // 标题
        NavigationBar(
            title = Res.string.deviceSettingReset.str
        ) {}
        // 通用状态栏
        DeviceStatusBarPanel(data = connectionInfo)
        // 以下是本页的正文
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .background(AppColor.Neutral.bg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 占位
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is drawn stretched to a fixed 160dp square with a 60dp gap before the
                // tips text.
                Image(
                    painter = painterResource(Res.drawable.deviceReset),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .padding(bottom = 60.dp)
                        .size(160.dp)
                )
                Text(
                    text = Res.string.deviceResetTips.str,
                    lineHeight = 20.sp,
                    style = AppText.medium.body.v12
                )
            }
            // 底部按钮
            ActionButton(
                text = Res.string.textSure.str,
                colors = ButtonColor.Danger,
                onClick = onReset,
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(16.dp)
                    .fillMaxWidth()
            )
        }
    }
}
