package unnamed

import com.dradebex.cim.pages.chat.sheets.BaseSendMessageSheetBuilder
import com.dradebex.cim.pages.create.sheets.MultiSendTextSheetViewModel

/**
 * Only wires the arguments into a MultiSendTextSheetViewModel; callback goes to the base builder
 * unchanged.
 */
class MultiSendTextSheetBuilder(
    receivers: List<String>,
    text: String,
    sendIndividually: Boolean,
    callback: (Boolean) -> Unit
) :
    BaseSendMessageSheetBuilder<MultiSendTextSheetViewModel>(
        vm = MultiSendTextSheetViewModel(
            receivers, text, sendIndividually
        ),
        callback = callback
    )
