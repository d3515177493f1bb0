/*
 * Builds a MultiSendTextSheetViewModel from the recipients, text and location flag, and hands it
 * with the result callback to BaseSendMessageSheetBuilder.
 */
package unnamed

import com.dradebex.cim.pages.chat.sheets.BaseSendMessageSheetBuilder
import com.dradebex.cim.pages.create.sheets.MultiSendTextSheetViewModel

class MultiSendTextSheetBuilder(
    recipients: List<PhoneContact>,
    text: String,
    withLocation: Boolean,
    callback: (Boolean) -> Unit
) :
    BaseSendMessageSheetBuilder(
        MultiSendTextSheetViewModel(
            recipients, text, withLocation
        ),
        callback
    )
