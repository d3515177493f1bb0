/*
 * Builds an app-update dialog: Build stacks a full-width image, a centered title filled with the
 * version, a description and a row of two buttons. Each button runs its caller's callback and then
 * calls dismiss with the id passed to Build.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradebex.cim.R
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.dialog.DialogColumn
import com.renvorix.compose.ui.dialog.builder.DialogBuilder

/**
 * The callbacks are supplied by the caller, and version is used only as the argument of the title
 * string resource.
 */
class AppUpdateDialogBuilder(
    private val version: String,
    private val description: String,
    private val onConfirmClick: () -> Unit,
    private val onCancelClick: () -> Unit
): DialogBuilder() {
    @Composable
    override fun Build(id: String) {
        DialogColumn(
            shape = AppShape.RC.v8,
            innerPadding = 0.dp
        ) {
            // FillWidth together with fillMaxWidth scales the image to the dialog's width and
            // keeps its aspect ratio. A null contentDescription leaves it without a spoken label.
            Image(
                painter = painterResource(R.drawable.dialog_app_update),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = stringResource(R.string.app_update_found, version),
                style = AppText.bold.title.v18,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                textAlign = TextAlign.Center
            )
            // Descriptions longer than five lines, at a 22sp line height, are cut with an
            // ellipsis, so this block never grows past five lines.
            Text(
                text = description,
                style = AppText.medium.body.v14,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5
            )
            // Both buttons have weight 1f, so they split the row's width evenly. The confirm
            // button's 16dp start padding falls inside its share and forms the gap between the
            // two.
            Row(modifier = Modifier.padding(16.dp)) {
                // In each click handler, the callback runs before dismiss(id).
                ActionButton(
                    text = stringResource(R.string.app_update_cancel),
                    modifier = Modifier.weight(1f),
                    colors = defaultButtonColors(),
                    onClick = {
                        onCancelClick()
                        dismiss(id)
                    }
                )
                ActionButton(
                    text = stringResource(R.string.app_update_confirm),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    colors = actionButtonColors(),
                    onClick = {
                        onConfirmClick()
                        dismiss(id)
                    }
                )
            }
        }
    }
}
