/*
 * Reports true to onResult when the captured state is SUCCESS or SENT, and false for every other
 * state.
 */
package com.dradebex.cim.pages.chat.sheets

import unnamed.MessageSendState

class SuccessCallback(
    private val onResult: (Boolean) -> Unit,
    private val messageState: MessageSendState
) : () -> Unit {
    override fun invoke() {
        onResult(messageState == MessageSendState.SUCCESS || messageState == MessageSendState.SENT)
    }
}
