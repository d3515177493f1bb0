/*
 * Keeps the multi-send form state (recipient rows, location toggle, message text) and derives from
 * it how many send units the text takes, how many are left, and whether sending is allowed. The
 * remaining units come from the device score minus 37 per recipient and 32 for location, divided
 * by 16 with integer division. For example, a score of 200 with one recipient and location gives
 * (200 - 69) / 16 = 8. The mutator methods assign whole new lists or values, so every derived flow
 * recomputes. Adding and removing rows keeps the count between 1 and 4. The derived flows run only
 * while collected and stop 5 s after the last collector leaves.
 */
package com.dradebex.cim.pages.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import com.dradebex.cim.utils.Routes
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import unnamed.ConnectionState
import unnamed.DeviceStatusRepository
import unnamed.MultiSendTextSheetBuilder
import unnamed.PhoneContact
import unnamed.RegionNames
import unnamed.Res
import unnamed.multi_send_vm_error_max_contacts
import unnamed.multi_send_vm_error_min_contacts
import unnamed.navigateClearingBackStack
import unnamed.readResource

/**
 * 群发页的全部状态与校验，界面只做渲染。
 */
class CreateMultiSendScreenViewModel : ViewModel() {
    /** 收件人列表，首位预带默认区号的空白行。 */
    val recipients = MutableStateFlow(
        listOf(
            PhoneContact(
                region = RegionNames.regionOf(RegionNames.DEFAULT),
            )
        )
    )

    /** 是否附带位置。 */
    val withLocation = MutableStateFlow(true)

    /** 输入框内容 */
    val messageText = MutableStateFlow("")

    /** 当前文本占用的发送单位数：ASCII 字符记 1，其余记 2，合计除以 2 向上取整 */
    val textWeight: StateFlow<Int> = messageText.map { text ->
        val weights = text.trim().map { c -> if (c > '\u007f') 2 else 1 }
        // Dividing by 2f keeps the half unit so ceil rounds it up. For example, "ab" plus one
        // non-ASCII char weighs 1 + 1 + 2 = 4, which is 2 units, and "abc" weighs 3, which is
        // ceil(1.5) = 2 units.
        ceil(weights.sum() / 2f).toInt()
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), 0
    )

    /** 当前 SCORE 下剩余可发送的单位数 */
    val remainingSlots: StateFlow<Int> = combine(
        recipients,
        withLocation,
        DeviceStatusRepository.scoreFlow
    ) { rec, withLocation, score ->
        // 每个收件人占 37，位置额外占 32，余量按 16 折算
        val overhead = (if (withLocation) 32 else 0) + rec.size * 37
        ((score - overhead) / 16)
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), 20
    )

    /** 文本非空且不超过剩余单位数 */
    private val textWithinLimit: Flow<Boolean> = combine(
        textWeight,
        remainingSlots
    ) { weight, slots ->
        weight in 1..slots
    }

    /** 收件人符合格式、文本非空且不超设备 SCORE、设备已连接时才可发送 */
    val canSubmit: StateFlow<Boolean> = combine(
        combine(
            recipients.map { list ->
                list.all { contact ->
                    contact.region.regex.matches(contact.phone) && contact.name.length in 1..10
                }
            },
            DeviceStatusRepository.connectionState
        ) { valid, connected ->
            valid && connected == ConnectionState.CONNECTED
        },
        textWithinLimit
    ) { ready, withinLimit ->
        ready && withinLimit
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), false
    )

    /** 添加一个收件人行；达到上限时提示而非无声失败。 */
    fun addRecipient() {
        // The check runs before appending, so the list never grows past 4 rows.
        if (recipients.value.size >= 4) {
            UiViewModelManager.showFailToast(
                Res.string.multi_send_vm_error_max_contacts.readResource()
            )
            return
        }
        // A new list is assigned rather than changed in place, so the StateFlow emits it and
        // canSubmit and remainingSlots recompute.
        recipients.value = recipients.value + PhoneContact(
            region = RegionNames.regionOf(RegionNames.DEFAULT)
        )
    }

    fun removeRecipient(index: Int) {
        // At least one row must remain, so the form always has a recipient to edit.
        if (recipients.value.size <= 1) {
            UiViewModelManager.showFailToast(Res.string.multi_send_vm_error_min_contacts.readResource())
            return
        }
        // List minus removes the first element equal to the one at index. An index out of range
        // throws.
        recipients.value = recipients.value - recipients.value[index]
    }

    /**
     * 打开群发确认面板；设备未连接时先跳转连接页，确认发送后清空输入框。
     */
    fun openSendSheet() {
        // The connection state is read once here, and sending is cut short by leaving for the
        // connect screen.
        if (DeviceStatusRepository.connectionState.value != ConnectionState.CONNECTED) {
            navigateClearingBackStack(Routes.ConnectDevice)
            return
        }
        // Trimming matches the text counted by textWeight, so the sheet gets the same text that
        // canSubmit checked.
        val text = messageText.value.trim()
        val withLocation = this.withLocation.value
        val contacts = recipients.value
        // The values captured above are passed as a snapshot. The callback clears the input only
        // when the user confirms, and a cancel keeps the text.
        UiViewModelManager.showSheet(
            MultiSendTextSheetBuilder(
                recipients = contacts,
                text = text,
                withLocation = withLocation,
            ) { confirmed ->
                if (confirmed) messageText.value = ""
            }
        )
    }

    fun setWithLocation(value: Boolean) {
        withLocation.value = value
    }

    fun setMessageText(value: String) {
        // Kept as typed so spaces between words can be entered; textWeight (and so canSubmit) and
        // openSendSheet use the trimmed text, matching what is sent.
        messageText.value = value
    }

    /**
     * 替换指定下标的收件人
     */
    fun updateRecipient(index: Int, value: PhoneContact) {
        // The update swaps the whole list in one step. set throws if index is outside the current
        // list.
        recipients.update { list ->
            list.toMutableList().apply { set(index, value) }
        }
    }
}
