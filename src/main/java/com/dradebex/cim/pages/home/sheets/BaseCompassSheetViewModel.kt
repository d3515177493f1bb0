/*
 * Base view model for a compass sheet. It decides whether to ask the user through a confirm dialog
 * before starting the orientation tracker, or to start the tracker straight away. Tracker headings
 * go into rotationState and permission outcomes into permissionDeniedState. checkAndShowDialog is
 * the entry point, startCompassSensor and stopCompassSensor bracket the tracker's lifetime, and
 * dispose stops the tracker before clearing.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.dialog.builder.ConfirmDialogBuilder
import com.renvorix.compose.ui.feedback.NotifyType
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.OrientationTracker
import unnamed.PermissionChecks
import unnamed.StateFactory
import unnamed.StringResources
import unnamed.DeviceStatusRepository
import unnamed.TimeUtils
import unnamed.format
import unnamed.getAppName
import unnamed.getCompassPermissionDenied
import unnamed.getCompassPermissionDescription
import unnamed.getCompassPermissionRequest
import unnamed.getTextCancel
import unnamed.getTextSure
import unnamed.getTextTips
import unnamed.resolve

abstract class BaseCompassSheetViewModel : ViewModel() {
    /**
     * Obtained once when the view model is constructed; nothing in this class collects it.
     */
    val compassState = DeviceStatusRepository.compassFlow()
    val compassSensor by lazy { OrientationTracker }
    /**
     * Starts at 0 and afterwards holds the negated heading from the tracker.
     */
    val rotationState = StateFactory.create(0f)
    /**
     * Turned true by cancelling the dialog or by a refused result from the tracker.
     */
    val permissionDeniedState = StateFactory.create(false)

    /**
     * Stops the tracker first, then runs onCleared directly.
     */
    fun dispose() {
        stopCompassSensor()
        onCleared()
    }

    /**
     * The dialog appears only when PermissionChecks reports enabled and not denied; otherwise the
     * tracker starts at once with the no-op callback.
     */
    suspend fun checkAndShowDialog() {
        if (PermissionChecks.isEnabled() && !PermissionChecks.isDenied()) {
            val title = StringResources.getTextTips().resolve()
            val message = StringResources.getCompassPermissionRequest().let {
                val name = StringResources.getAppName().resolve()
                it.format(name)
            }
            val confirmText = StringResources.getTextSure().resolve()
            val cancelText = StringResources.getTextCancel().resolve()
            UiViewModelManager.showDialog(
                ConfirmDialogBuilder(
                    title = title,
                    message = message,
                    confirmText = confirmText,
                    cancelText = cancelText,
                    onConfirm = {
                        viewModelScope.launch {
                            // Confirming launches a coroutine that shows the description notice
                            // (duration 10000) and then starts the tracker; the confirm handler
                            // returns true without waiting for it.
                            val content =
                                StringResources.getCompassPermissionDescription().resolve()
                            UiViewModelManager.showNotify(NotifyType.Success, content, 10000)
                            // The callback ignores the granted flag and only shows a second
                            // notice; startCompassSensor still updates permissionDeniedState.
                            startCompassSensor {
                                UiViewModelManager.showNotify(NotifyType.Success, "", 1)
                            }
                        }
                        true
                    },
                    onCancel = {
                        val text = StringResources.getCompassPermissionDenied().resolve()
                        UiViewModelManager.showToast(text)
                        permissionDeniedState.value = true
                        true
                    }
                )
            )
        } else {
            startCompassSensor()
        }
    }

    /**
     * The default callback does nothing. Each heading is negated before it is stored, so 90
     * becomes -90.
     */
    fun startCompassSensor(permissionCallback: (Boolean) -> Unit = {}) {
        // Location arrives longitude first but is logged latitude first; a granted result stores
        // false in permissionDeniedState.
        compassSensor.start(
            onDirectionChanged = {
                rotationState.value = -it
            },
            onLocationChange = { lng, lat ->
                Logger.record(TimeUtils.now(), lat, lng)
            },
            onPermissionResult = {
                permissionCallback(it)
                permissionDeniedState.value = !it
            }
        )
    }

    /**
     * Counterpart of startCompassSensor, called from dispose.
     */
    fun stopCompassSensor() {
        compassSensor.stop()
    }
}
