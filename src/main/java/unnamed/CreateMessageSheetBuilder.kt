package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.sheet.SheetColumn
import com.renvorix.compose.ui.sheet.builder.SheetBuilder
import com.renvorix.compose.ui.show.HorizontalDivider
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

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
    override fun Build() = SheetColumn {
        Option.entries.forEach { option ->
            Row(stringResource(option.label())) {
                dismiss()
                onOption(option)
            }
            HorizontalDivider()
        }
        Box(Modifier.fillMaxWidth().height(8.dp).background(AppColor.Neutral.bg))
        Row(stringResource(Res.string.textCancel)) { dismiss() }
    }

    @Composable
    private fun Row(text: String, onClick: () -> Unit) {
        Box(
            Modifier.fillMaxWidth().height(56.dp).throttleClick(onClick = onClick).padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text, style = AppText.medium.title.v16)
        }
    }
}
