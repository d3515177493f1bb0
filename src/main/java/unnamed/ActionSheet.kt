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
 * 动作面板: one row per entry of [actions] and a cancel row under them. Tapping an action closes
 * the sheet and passes the action to [action]; cancel only closes it.
 */
class ActionSheet(
    private val action: (Action) -> Unit,
    private val actions: List<Action>,
) : SheetBuilder() {

    enum class Action(val label: () -> StringResource) {
        COPY({ Res.string.locationActionCopy }),
        TO_GAODE({ Res.string.locationActionToGaode }),
        TO_BAIDU({ Res.string.locationActionToBaidu }),
        CHANGE_NAME({ Res.string.home_modify_chat_change_name }),
        DELETE({ Res.string.textDelete }),
    }

    @Composable
    override fun Build() = OptionRows(actions, { it.label() }, action)
}

/**
 * The rows of an option sheet: one per entry of [options], a gap, then cancel. A tap closes the
 * sheet first, then passes the option to [onPick]; cancel only closes it.
 */
@Composable
fun <T> SheetBuilder.OptionRows(options: List<T>, label: (T) -> StringResource, onPick: (T) -> Unit) = SheetColumn {
    options.forEach { item ->
        OptionRow(stringResource(label(item))) {
            dismiss()
            onPick(item)
        }
        HorizontalDivider()
    }
    Box(Modifier.fillMaxWidth().height(8.dp).background(AppColor.Neutral.bg))
    OptionRow(stringResource(Res.string.textCancel)) { dismiss() }
}

@Composable
private fun OptionRow(text: String, onClick: () -> Unit) {
    Box(
        Modifier.fillMaxWidth().height(56.dp).throttleClick(onClick = onClick).padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, style = AppText.medium.title.v16)
    }
}
