/*
 * Drives a screen that cancels a device's real-name authentication. The identity type, the
 * certificate type and the verify code come from the repository's real-name info flow. The name,
 * ID number and entered code come from the setters the UI calls. startVerification requests a code
 * and stores the request time, which statusState republishes. submit validates the inputs and asks
 * for confirmation before authSubmit runs. On success, authSubmit wipes local data, forgets the
 * device and returns to the welcome route.
 */
package com.dradebex.cim.pages.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.dialog.builder.ConfirmDialogBuilder
import com.renvorix.datelib.nowTimestamp
import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ApiException
import unnamed.AppRes
import unnamed.CertType
import unnamed.DeviceRepository
import unnamed.IDType
import unnamed.LocalDataManager
import unnamed.RemoteRegistry
import unnamed.cancelAuthCodeEmpty
import unnamed.cancelAuthDialogContent
import unnamed.cancelAuthDialogTitle
import unnamed.cancelAuthIdCardEmpty
import unnamed.cancelAuthNameEmpty
import unnamed.cancelAuthSuccess
import unnamed.dialogCancel
import unnamed.dialogConfirm
import unnamed.idCardFormatError
import unnamed.loadString
import unnamed.navigateClearingBackStack
import unnamed.requestFailed
import unnamed.resolveString

/**
 * 设备的注销实名认证页面视图模型。
 */
class DeviceCancelRealNameAuthScreenViewModel : ViewModel() {
    /**
     * The three derived states below all map fields of this one real-name info flow.
     */
    private val repo = DeviceRepository.realNameInfoFlow()
    /**
     * This state starts eagerly, so it already holds a value when submit reads it. Until the
     * repository emits, IDType.CN is used, and that choice decides the regex that submit applies.
     */
    val idType = repo.map { IDType.fromCode(it.idTypeCode) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, IDType.CN)
    val nameState = MutableStateFlow("")
    val idCardState = MutableStateFlow("")
    val certType = repo.map { CertType.fromCode(it.certTypeCode) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CertType.CN)
    /**
     * This stays an empty string until the repository emits. Both requests send whatever value it
     * holds at the moment they are made.
     */
    val verifyCode = repo.map { it.verifyCode }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val codeState = MutableStateFlow("")
    /**
     * Republishes the stored time of the last code request, which startVerification writes only
     * after a successful request.
     */
    val statusState = DeviceRepository.codeRequestTimeFlow()

    fun setNameState(name: String) {
        nameState.value = name
    }

    fun setIdCardState(idCard: String) {
        // Only the ID number is trimmed on input. The name and code are trimmed later, in submit.
        idCardState.value = idCard.trim()
    }

    fun setCodeState(code: String) {
        codeState.value = code
    }

    fun startVerification() {
        viewModelScope.launch {
            UiViewModelManager.showLoading()
            runCatching {
                // A thrown exception and a false result both end in a 3000 ms failure toast. Only
                // a true result stores the request time.
                DeviceRepository.requestCancelAuthCode(verifyCode.value, certType.value.code)
            }.onSuccess {
                // Loading is closed here whichever result the request reports
                if (it) {
                    DeviceRepository.saveCodeRequestTime(nowTimestamp())
                    UiViewModelManager.hideLoading()
                } else {
                    UiViewModelManager.hideLoading()
                    UiViewModelManager.showFailToast(loadString(AppRes.string.requestFailed), 3000)
                }
            }.onFailure {
                UiViewModelManager.hideLoading()
                // An ApiException with a positive code shows its own message. A code of 0 or
                // below, or any other exception, falls back to the generic requestFailed text.
                UiViewModelManager.showFailToast(
                    if (it is ApiException && it.code > 0) it.msg else loadString(AppRes.string.requestFailed),
                    3000
                )
            }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, each with its own toast:
     * empty name, empty ID number, an ID number not matching the current idType's regex, then an
     * empty code. The confirmation dialog is shown only when all of them pass.
     */
    fun submit() {
        val name = nameState.value.trim()
        if (name.isEmpty()) {
            UiViewModelManager.showToast(resolveString(AppRes.string.cancelAuthNameEmpty))
            return
        }
        val idType = idType.value
        val idCard = idCardState.value.trim()
        if (idCard.isEmpty()) {
            UiViewModelManager.showToast(resolveString(AppRes.string.cancelAuthIdCardEmpty))
            return
        }
        if (!idType.regex.matches(idCard)) {
            UiViewModelManager.showToast(resolveString(AppRes.string.idCardFormatError))
            return
        }
        val code = codeState.value.trim()
        if (code.isEmpty()) {
            UiViewModelManager.showToast(resolveString(AppRes.string.cancelAuthCodeEmpty))
            return
        }
        // The values are captured here, so edits made while the dialog is open do not reach the
        // request. verifyCode, by contrast, is read again inside authSubmit.
        val certType = certType.value
        UiViewModelManager.showDialog(
            ConfirmDialogBuilder(
                title = resolveString(AppRes.string.cancelAuthDialogTitle),
                message = resolveString(AppRes.string.cancelAuthDialogContent),
                confirmText = resolveString(AppRes.string.dialogConfirm),
                cancelText = resolveString(AppRes.string.dialogCancel),
                onConfirm = {
                    viewModelScope.launch {
                        // The request is launched in viewModelScope because onConfirm is not a
                        // suspend lambda. The lambda returns true at once, without waiting for the
                        // request.
                        authSubmit(name, idCard, idType, certType, code)
                    }
                    true
                }
            )
        )
    }

    private suspend fun authSubmit(
        name: String,
        idCard: String,
        idType: IDType,
        certType: CertType,
        code: String
    ) {
        UiViewModelManager.showLoading()
        runCatching {
            // certType.code is sent as a string here, while startVerification passes it
            // unconverted.
            DeviceRepository.cancelRealNameAuth(
                name,
                idCard,
                idType.code,
                verifyCode.value,
                certType.code.toString(),
                code
            )
        }.onSuccess {
            if (it) {
                // Local data is cleared and the device is forgotten before navigating. The back
                // stack is then cleared, so the earlier screens are not kept.
                LocalDataManager.clearAll()
                UiViewModelManager.hideLoading()
                UiViewModelManager.showToast(loadString(AppRes.string.cancelAuthSuccess))
                RemoteRegistry.forgetDevice()
                Routes.Welcome.navigateClearingBackStack()
            } else {
                UiViewModelManager.hideLoading()
                UiViewModelManager.showFailToast(loadString(AppRes.string.requestFailed), 3000)
            }
        }.onFailure {
            // Uses the same error mapping as startVerification: a positive ApiException code shows
            // its message, and anything else shows the generic text.
            UiViewModelManager.hideLoading()
            UiViewModelManager.showFailToast(
                if (it is ApiException && it.code > 0) it.msg else loadString(AppRes.string.requestFailed),
                3000
            )
        }
    }
}
