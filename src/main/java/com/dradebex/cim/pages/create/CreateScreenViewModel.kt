/*
 * Validates one draft contact against its region regex and a name length of 1..10, and creates a
 * phone chat for it. createChat runs on the IO dispatcher: it shows loading, stops with a toast if
 * a chat already exists for the full phone number, and otherwise inserts the chat and navigates to
 * it. Loading is hidden on both paths.
 */
package com.dradebex.cim.pages.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ChatEntity
import unnamed.ChatRepository
import unnamed.PhoneContact
import unnamed.RegionNames
import unnamed.Res
import unnamed.create_vm_error_contact_exists
import unnamed.format
import unnamed.navigateReplacingCurrentSuspend

/**
 * 新建聊天页 ViewModel：校验草稿联系人，并创建对应会话。
 */
class CreateScreenViewModel : ViewModel() {
    /** 草稿联系人。 */
    val draft = MutableStateFlow(
        PhoneContact(
            region = RegionNames.regionOf(RegionNames.DEFAULT)
        )
    )

    /** 手机号、名称任一不合法则不可创建会话。 */
    val valid: StateFlow<Boolean> = draft.map { contact ->
        contact.region.regex.matches(contact.phone) && contact.name.length in 1..10
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * 联系人已存在时提示并中止，否则写入聊天记录并导航至对应会话。
     */
    fun createChat() {
        // The repository calls run on Dispatchers.IO, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            UiViewModelManager.showLoading()
            // The full phone number serves as the chat key for the existence check, the insert and
            // the route.
            val chatId = draft.value.fullPhone
            val name = draft.value.name
            // The record is checked before the insert, so a number that already has a chat gets no
            // second one.
            val exists = ChatRepository.hasRecord(chatId)
            if (exists) {
                UiViewModelManager.hideLoading()
                UiViewModelManager.showToast(Res.string.create_vm_error_contact_exists.format())
                return@launch
            }
            // Loading is hidden only after the insert returns, and the navigation follows.
            ChatRepository.insertChat(chatId = chatId, chatName = name, chatAddrType = ChatEntity.Type.PHONE)
            UiViewModelManager.hideLoading()
            navigateReplacingCurrentSuspend(Routes.Chat(chatId))
        }
    }

    /**
     * Each edit replaces the whole draft, so valid recomputes from the new contact.
     */
    fun setDraft(value: PhoneContact) {
        draft.value = value
    }
}
