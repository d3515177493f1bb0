/*
 * Backs a real-name authentication form. It keeps each field as a state that the setters update.
 * It also checks the fields and sends them through AuthRepository. submitAuth and sendVerifyCode
 * read the current values, trim them, and check them against the regex of the chosen IDType or
 * AreaCode. They stop with a toast at the first failed check. Network calls run in viewModelScope
 * between showLoading and hideLoading. When the screen's model is created, it refreshes the
 * real-name status.
 */
package com.dradebex.cim.pages.active

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.datelib.nowTimestamp
import kotlinx.coroutines.launch
import unnamed.ApiException
import unnamed.AppEvents
import unnamed.AppStrings
import unnamed.AreaCode
import unnamed.AuthRepository
import unnamed.AuthSuccessEvent
import unnamed.IDType
import unnamed.awaitString
import unnamed.defaultValue
import unnamed.loadString
import unnamed.StateFactory

class ActiveRealNameAuthScreenViewModel : ViewModel() {

    /**
     * The starting certificate type comes from the default area code. setAreaCode does not change
     * certType afterwards, so the two can drift apart.
     */
    val certType = StateFactory.create(IDType.defaultFor(AreaCode.defaultValue()))

    val name = StateFactory.create("")

    val idCard = StateFactory.create("")

    val areaCode = StateFactory.create(AreaCode.defaultValue())
    val phone = StateFactory.create("")
    val verifyCode = StateFactory.create("")
    val agreement = AuthRepository.agreementStatus()

    fun setCertType(value: IDType) {
        certType.value = value
    }

    fun setName(name: String) {
        this.name.value = name
    }

    fun setIdCard(idCard: String) {
        // The ID is trimmed as it is typed, while name and phone keep their spaces until they are
        // submitted.
        this.idCard.value = idCard.trim()
    }

    fun setVerifyCode(code: String) {
        verifyCode.value = code
    }

    fun setPhone(phone: String) {
        this.phone.value = phone
    }

    fun setAreaCode(value: AreaCode) {
        areaCode.value = value
    }

    init {
        // Refresh the real-name status once the screen is opened
        viewModelScope.launch {
            launch {
                val result = AuthRepository.fetchRealNameStatus()
                // App-wide auth listeners are told only when the fetch succeeds. A failed result
                // is dropped without any message.
                if (result.isSuccess) AppEvents.notifyAuthChanged()
            }
        }
    }

    fun submitAuth() {
        // Checks run in this order: name, ID, phone, then code. The first one that fails shows its
        // toast and returns before any loading indicator or request starts.
        val nameValue = name.value.trim()
        if (nameValue.isEmpty()) {
            UiViewModelManager.showToast(AppStrings.nameRequired.awaitString())
            return
        }
        val type = certType.value
        val idCardValue = idCard.value.trim()
        if (idCardValue.isEmpty()) {
            UiViewModelManager.showToast(AppStrings.idCardRequired.awaitString())
            return
        }
        // The ID pattern depends on the selected certificate type, so the same number can pass for
        // one type and fail for another.
        if (!type.regex.matches(idCardValue)) {
            UiViewModelManager.showToast(AppStrings.idCardInvalid.awaitString())
            return
        }
        val area = areaCode.value
        val phoneNumber = phone.value.trim()
        if (phoneNumber.isEmpty()) {
            UiViewModelManager.showToast(AppStrings.phoneRequired.awaitString())
            return
        }
        if (!area.regex.matches(phoneNumber)) {
            UiViewModelManager.showToast(AppStrings.phoneInvalid.awaitString())
            return
        }
        val codeValue = verifyCode.value.trim()
        if (codeValue.isEmpty()) {
            UiViewModelManager.showToast(AppStrings.verifyCodeRequired.awaitString())
            return
        }

        viewModelScope.launch {
            UiViewModelManager.showLoading()
            val token =
                try {
                    // The area is sent twice, once as its numeric code in string form and once as
                    // area.toString().
                    AuthRepository.submitRealNameAuth(
                        nameValue,
                        idCardValue,
                        type.code,
                        phoneNumber,
                        area.code.toString(),
                        area.toString(),
                        codeValue,
                    )
                } catch (error: Throwable) {
                    UiViewModelManager.hideLoading()
                    val message =
                        if (error is ApiException && error.code > 0) {
                            error.msg
                        } else {
                            loadString(AppStrings.requestFailed)
                        }
                    UiViewModelManager.showFailToast(message, 3000L)
                    // Leaving here skips finishAuth and both events, so a failed submit never
                    // signals success.
                    return@launch
                }
            // A failure inside finishAuth is ignored, so hideLoading and the success events still
            // run after a token is received.
            runCatching { AuthRepository.finishAuth() }
            UiViewModelManager.hideLoading()
            AppEvents.notifyAuthChanged()
            AppEvents.post(AuthSuccessEvent(token))
        }
    }

    fun sendVerifyCode() {
        val area = areaCode.value
        val phoneNumber = phone.value.trim()
        if (phoneNumber.isEmpty()) {
            UiViewModelManager.showToast(AppStrings.phoneRequired.awaitString())
            return
        }
        if (!area.regex.matches(phoneNumber)) {
            UiViewModelManager.showToast(AppStrings.phoneInvalid.awaitString())
            return
        }

        viewModelScope.launch {
            UiViewModelManager.showLoading()
            val success =
                try {
                    AuthRepository.sendSms(phoneNumber, area.code)
                } catch (error: Throwable) {
                    UiViewModelManager.hideLoading()
                    val message =
                        if (error is ApiException && error.code > 0) {
                            error.msg
                        } else {
                            loadString(AppStrings.requestFailed)
                        }
                    UiViewModelManager.showFailToast(message, 3000L)
                    // Returning false skips the success branch. hideLoading has already run in
                    // this catch block.
                    false
                }

            if (success) {
                // The send time is stored only after sendSms reports success.
                AuthRepository.saveSmsRequestTime(nowTimestamp())
                UiViewModelManager.hideLoading()
            }
        }
    }

}
