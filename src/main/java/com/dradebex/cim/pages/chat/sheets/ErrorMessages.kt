package com.dradebex.cim.pages.chat.sheets

import org.jetbrains.compose.resources.StringResource
import unnamed.Res
import unnamed.sendMessageFailTips
import unnamed.sendMessageFailTips1
import unnamed.sendMessageFailTips14
import unnamed.sendMessageFailTips15
import unnamed.sendMessageFailTips2
import unnamed.sendMessageFailTips3
import unnamed.sendMessageFailTips4
import unnamed.sendMessageFailTips5

/** 发送失败的说明：按 BDMSG 回复的失败码（SendResult.SendError.code）取对应提示，未知码用通用提示。 */
object ErrorMessages {
    fun label(code: Int): StringResource = when (code) {
        1 -> Res.string.sendMessageFailTips1
        2 -> Res.string.sendMessageFailTips2
        3 -> Res.string.sendMessageFailTips3
        4 -> Res.string.sendMessageFailTips4
        5 -> Res.string.sendMessageFailTips5
        14 -> Res.string.sendMessageFailTips14
        15 -> Res.string.sendMessageFailTips15
        else -> Res.string.sendMessageFailTips
    }
}
