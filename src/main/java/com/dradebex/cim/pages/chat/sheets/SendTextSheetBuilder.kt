package com.dradebex.cim.pages.chat.sheets

import unnamed.PhoneContact

/**
 * Packs receiver, text and withLocation into the view model; callback passes through unchanged.
 */
class SendTextSheetBuilder(
    receiver: PhoneContact,
    text: String,
    withLocation: Boolean,
    callback: (Any?) -> Unit
) :
    BaseSendMessageSheetBuilder(
        SendTextSheetViewModel(receiver, text, withLocation),
        callback
    )
