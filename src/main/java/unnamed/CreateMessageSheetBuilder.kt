package unnamed

import androidx.compose.runtime.Composable
import com.renvorix.compose.ui.sheet.builder.SheetBuilder
import org.jetbrains.compose.resources.StringResource

/**
 * New-message sheet of the home screen: one row to write to a phone number, one to send to
 * several numbers, and a cancel row. Tapping an option closes the sheet and passes it on.
 */
class CreateMessageSheetBuilder(
    private val onOption: (Option) -> Unit,
) : SheetBuilder() {

    enum class Option(val label: () -> StringResource) {
        PHONE({ Res.string.chat_address_type_phone }),
        MULTI_PHONE({ Res.string.chat_address_type_multi_phone }),
    }

    @Composable
    override fun Build() = OptionRows(Option.entries, { it.label() }, onOption)
}
