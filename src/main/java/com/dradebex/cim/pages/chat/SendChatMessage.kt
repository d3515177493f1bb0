package com.dradebex.cim.pages.chat

import com.dradebex.cim.pages.chat.sheets.SendTextSheetBuilder
import com.renvorix.compose.model.UiViewModelManager
import unnamed.ContactFactory

/**
 * 打开发送文本面板，向当前会话发送 [content]；勾选位置时附带位置。
 * [len] 为文本占用的单位数，超出 [space] 时不发送。发送完成并确认后清空输入框。
 */
fun sendChatMessage(vm: ChatScreenViewModel, len: Int, space: Int, content: String) {
    if (len > space) return
    val receiver = ContactFactory.create(vm.address, vm.chatInfo.value.name)
    UiViewModelManager.showSheet(
        SendTextSheetBuilder(receiver, content, vm.withLocation.value) { confirmed ->
            if (confirmed == true) vm.setInputText("")
        }
    )
}
