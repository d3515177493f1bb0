/*
 * Turns a rapid run of taps into a developer-mode switch, and publishes a text status report built
 * from device position and beam-tracking data. onTap keeps its count in shared mutable fields,
 * then either clears the flag or opens a key dialog whose confirmation sets it; callers observe or
 * change that flag through getDevModeFlag. The report combines two repository flows on a
 * background scope and is shared as a StateFlow.
 */
package unnamed

import androidx.compose.ui.text.input.KeyboardType
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.dialog.builder.InputDialogBuilder
import com.renvorix.datelib.nowTimestamp
import com.renvorix.datelib.toDateStr
import com.renvorix.datelib.toLocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

object DevModeTrigger {
    /**
     * Taps in the current run; set back to 1 after a slow tap and to 0 once the run reaches five.
     */
    private var tapCount = 0
    private var lastTapTime = 0L

    // 1秒内连续点击5次: 已开启则关闭开发者模式, 否则弹出密钥输入框
    fun onTap() {
        // The gap is measured from the previous tap, not the first, so taps at 0, 300, 600, 900
        // and 1200 ms count to five although the run spans 1.2 s.
        if (nowTimestamp() - lastTapTime < 1000) {
            tapCount++
        } else {
            tapCount = 1
        }
        lastTapTime = nowTimestamp()

        // Because the count is reset to 0 below, a sixth quick tap starts a new run at 1 instead
        // of firing again.
        if (tapCount == 5) {
            if (devModeFlag.value) {
                devModeFlag.value = false
            } else {
                // The trimmed input is checked by validateDevKey through verify, and the flag is
                // only set in onConfirm.
                UiViewModelManager.showDialog(InputDialogBuilder(
                    "开发者模式", listOf(
                        InputDialogBuilder.Input(
                            keyboardType = KeyboardType.Number,
                            placeholder = "请输入开发者密钥",
                            verify = { validateDevKey(it.trim()) }
                        )
                    ),
                    onConfirm = {
                        devModeFlag.value = true
                        true
                    }
                ))
            }
            tapCount = 0
        }
    }

    /**
     * Must stay declared above statusFlow, because object properties initialize in order and
     * stateIn needs this scope; SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private fun validateDevKey(it: String) =
        if (it == "000000") InputDialogBuilder.Verify(true) else InputDialogBuilder.Verify(false, "密钥错误")

    private val devModeFlag = MutableStateFlow<Boolean>(false)
    /**
     * Returns the mutable flow itself, so callers can both read and write the flag.
     */
    fun getDevModeFlag() = devModeFlag

    /**
     * Rebuilds the report whenever either flow emits, once both have emitted at least once; the
     * final trim drops the trailing line break.
     */
    private val statusFlow = combine(
        DeviceStatusRepository.Instance.beamTrackingState,
        DeviceStatusRepository.Instance.positionState,
    ) { beamStatus, locationInfo ->
        buildString {
            appendLine("定位数据状态：")
            append(locationInfo.timestamp.toLocalDate().toDateStr())
            appendLine()
            setOf(
                "纬度: ${locationInfo.latitude}", "经度: ${locationInfo.longitude}",
                "高程: ${locationInfo.altitude}${locationInfo.altitudeUnit}",
                "状态: ${locationInfo.status.text}",
            ).forEach {
                appendLine(it)
            }
            appendLine("------------")
            appendLine("波束跟踪状态：")
            appendLine(beamStatus.timestamp.toDateStr())
            appendLine("------------")
            beamStatus.newBeamStatusList.forEach {
                appendLine("[${it.sequence}] S2C_d: ${it.dataBytes}")
                appendLine("[${it.sequence}] S2C_p: ${it.pingBytes}")
                appendLine("------------")
            }
        }.trim()
    }.stateIn(scope, SharingStarted.WhileSubscribed(5000), "定位数据状态：\n波束跟踪状态：")

    fun getStatusFlow() = statusFlow
}
