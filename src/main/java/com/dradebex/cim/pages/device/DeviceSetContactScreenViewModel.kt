/*
 * Edits a list of phone contacts that is loaded once through AsyncActions.fetchSosContacts and
 * sent back through sendSosContacts. The contacts flow is the only shared state: add, remove and
 * update each replace it with a new list, and canSubmit recomputes validity from every new value.
 * Submit shows loading, sends a snapshot, records each contact as a phone chat on success, then
 * leaves the screen.
 */
package com.dradebex.cim.pages.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import com.dradebex.cim.utils.Routes.ActiveFinish
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiException
import unnamed.AppResources.StringRes
import unnamed.AsyncActions
import unnamed.ChatRepository
import unnamed.ChatEntity
import unnamed.ContactFactory
import unnamed.PhoneContact
import unnamed.RegionNames
import unnamed.deviceSetContactAddLimit
import unnamed.format
import unnamed.navigateUpSuspend
import unnamed.readStr
import unnamed.regionOf
import unnamed.switch
import unnamed.textOperationFailed

class DeviceSetContactScreenViewModel : ViewModel() {
    /** 联系人信息编辑 */
    val contacts: MutableStateFlow<List<PhoneContact>> =
        MutableStateFlow(listOf(PhoneContact(regionOf(RegionNames.DEFAULT))))
    /** 是否可提交 */
    val canSubmit: StateFlow<Boolean> = contacts.map { list ->
        // 存在数据不合规则
        if (list.isNotEmpty() && list.any { !it.region.regex.matches(it.phone) }) return@map false
        // Each name must be 1 to 10 characters; an empty list skips both checks and is rejected by
        // the size rule below.
        if (list.isNotEmpty() && list.any { it.name.length !in 1..10 }) return@map false
        // 至少添加一个，最多 4 个
        if (list.size !in 1..4) return@map false
        true
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                val data = AsyncActions.fetchSosContacts()
                // Overwrites any rows the user edited before the fetch returned.
                contacts.value = data.map { ContactFactory.create(it.number, it.name) }
                // Keeps at least one blank row so the form never opens empty.
                if (contacts.value.isEmpty()) {
                    contacts.value = contacts.value + PhoneContact(regionOf(RegionNames.DEFAULT))
                }
            }
        }
    }

    fun addContact() {
        // This cap of 4 matches the upper bound that canSubmit checks.
        if (contacts.value.size >= 4) {
            UiViewModelManager.showFailToast(StringRes.deviceSetContactAddLimit.readStr())
            return
        }
        contacts.value = contacts.value + PhoneContact(regionOf(RegionNames.DEFAULT))
    }

    fun removeContact(index: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        contacts.value = contacts.value - contacts.value[index]
    }

    fun updateContact(index: Int, value: PhoneContact) {
        // update replaces the current list as one step, so a concurrent edit is not lost.
        contacts.update { old ->
            val list = old.toMutableList()
            list[index] = value
            list
        }
    }

    fun submit(finishActive: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Snapshot taken first so that edits made during the request change neither what is
            // sent nor what is stored.
            val data = contacts.value
            UiViewModelManager.showLoading()
            runCatching {
                AsyncActions.sendSosContacts(data.map { it.toContact() })
            }.onFailure {
                UiViewModelManager.hideLoading()
                // The server message is shown only for an ApiException whose code is above 0;
                // otherwise a generic failure text is shown for 3000 ms.
                UiViewModelManager.showFailToast(
                    if (it is ApiException && it.code > 0) it.msg else StringRes.textOperationFailed.format(),
                    3000L,
                )
            }.onSuccess { success ->
                if (!success) {
                    UiViewModelManager.hideLoading()
                    return@launch
                }
                // Chats are inserted only after the send succeeded.
                data.forEach { c ->
                    ChatRepository.insertChat(c.fullPhone, c.name, ChatEntity.Type.PHONE)
                }
                UiViewModelManager.hideLoading()
                if (finishActive) {
                    ActiveFinish.switch()
                } else {
                    navigateUpSuspend()
                }
            }
        }
    }

    companion object
}
