/*
 * Compose UI for one phone contact card: a header row with an icon, a localized label and a delete
 * button, followed by the editable contact cells. PhoneContactCard keeps no state of its own. It
 * passes value and onValueChange to PhoneContactCellGroup and onClickRemove to the header's delete
 * image, so the caller owns the contact and its removal.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import org.jetbrains.compose.resources.painterResource

/**
 * Header row only; the caller decides what removal does through onClickRemove.
 */
@Composable
fun ContactCardTitleRow(
    onClickRemove: () -> Unit)
    {
        // The label's weight(1f) takes the leftover width, which pushes the delete image to the
        // row's end despite Arrangement.Start. On the delete image, the click modifier comes
        // before padding(6.dp), so the whole clipped 32dp area responds while the drawing is inset
        // to 20dp.
        Row(
            modifier = Modifier.fillMaxWidth().height(40.dp)
                .background(AppColor.Neutral.surface)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
            ) {
                // 图标
                Icon(
                    painter = painterResource(Res.drawable.contactIcon),
                    contentDescription = "contact",
                    modifier = Modifier.size(16.dp),
                    tint = AppColor.Neutral.body)

                // 文本
                Text(
                    text = Res.string.textContact.get(),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    style = AppText.bold.body.v12)
                // 删除
                Image(
                    painter = painterResource(Res.drawable.contactDelete),
                    contentDescription = "contact delete",
                    modifier = Modifier
                        .size(32.dp)
                        .clip(AppShape.RC.cycle)
                        .throttleClick{ onClickRemove.invoke() }
                        .padding(6.dp))
            }
}
/**
 * The ColumnScope receiver means it can only be called inside a Column, where the header and cells
 * stack vertically.
 */
@Composable
fun ColumnScope.PhoneContactCard(value: PhoneContact, onValueChange: (PhoneContact) -> Unit, onClickRemove: () -> Unit) {
    // The header comes first, above the fields it removes.
    ContactCardTitleRow(onClickRemove = onClickRemove)
    // Edits go out through onValueChange; the new PhoneContact is expected to come back as value.
    PhoneContactCellGroup(value = value, onValueChange = onValueChange)
}
