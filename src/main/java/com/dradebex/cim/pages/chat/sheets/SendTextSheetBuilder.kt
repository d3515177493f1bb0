package com.dradebex.cim.pages.chat.sheets

import unnamed.PhoneContact

/**
 * Packs receiver, text and enabled into the view model; callback passes through unchanged.
 */
class SendTextSheetBuilder(
    receiver: PhoneContact,
    text: String,
    enabled: Boolean,
    callback: (Any?) -> Unit
) :
    BaseSendMessageSheetBuilder(
        SendTextSheetViewModel(receiver, text, enabled),
        callback
    )
