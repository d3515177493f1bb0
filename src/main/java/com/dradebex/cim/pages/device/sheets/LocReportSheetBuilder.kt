/*
 * A bottom sheet lets the user pick one LocReportOption. Build lays out a header with a title and
 * a close button, a description, and a tinted tip box. Below those it adds one 56dp row for each
 * enum entry. The sheet keeps no selection state of its own: the tick comes from the constructor's
 * value, and choosing a row passes that option to onValueChange and then calls dismiss(). So a new
 * selection shows only when the caller builds the sheet again with the new value.
 */
package com.dradebex.cim.pages.device.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.form.Checkbox
import com.renvorix.compose.ui.form.CheckboxType
import com.renvorix.compose.ui.show.HorizontalDivider
import com.renvorix.compose.ui.sheet.builder.SheetBuilder
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import unnamed.LocReportOption
import unnamed.Res
import unnamed.SheetColumnHeightMaxToNav
import unnamed.throttleClick
import unnamed.ic_close
import unnamed.ic_tip
import unnamed.loc_report_desc
import unnamed.loc_report_off
import unnamed.loc_report_option
import unnamed.loc_report_tip_content
import unnamed.loc_report_tip_title
import unnamed.loc_report_title

// 定位上报选择 Sheet
class LocReportSheetBuilder(
    val value: LocReportOption,
    val onValueChange: (LocReportOption) -> Unit
) : SheetBuilder() {
    /**
     * Composes all content inside SheetColumnHeightMaxToNav. value is read during composition, so
     * the ticked row always matches what was passed in at construction.
     */
    @Composable
    override fun Build() {
        SheetColumnHeightMaxToNav {
            // Fixed 56dp header with the title centred and the close icon at the end. The icon's
            // modifier order matters: size 36dp, then clip to a circle, then throttleClick, then
            // padding 6dp. That makes the whole 36dp circle tappable while the icon draws in the
            // inner 24dp.
            Box(
                modifier = Modifier.fillMaxWidth().height(56.dp)
            ) {
                // 标题
                Text(
                    text = stringResource(Res.string.loc_report_title),
                    modifier = Modifier.align(Alignment.Center),
                    style = AppText.bold.title.v18
                )
                // 关闭
                Image(
                    painter = painterResource(Res.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd)
                        .padding(end = 10.dp)
                        .size(36.dp)
                        .clip(AppShape.RC.cycle)
                        .throttleClick { dismiss() }
                        .padding(6.dp)
                )
            }
            // 说明
            Text(
                text = stringResource(Res.string.loc_report_desc),
                modifier = Modifier.padding(16.dp),
                style = AppText.medium.body.v14
            )
            // 定位上报说明
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp).padding(bottom = 16.dp)
                    .background(AppColor.Neutral.bg, AppShape.RC.v8)
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // In the column above, padding comes before background, so the grey panel is inset
                // 16dp at the sides and leaves a 16dp gap below it. The last 12dp padding pads the
                // text inside the panel. This row puts a 16dp tip icon next to the bold tip title,
                // centred vertically.
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Image(
                        painter = painterResource(Res.drawable.ic_tip),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        text = stringResource(Res.string.loc_report_tip_title),
                        modifier = Modifier.padding(start = 4.dp),
                        style = AppText.bold.title.v12,
                        lineHeight = 20.sp
                    )
                }
                // The tip body sits 4dp under the title row and fills the panel width. It uses the
                // same 20sp line height as the title, so the lines space evenly.
                Text(
                    text = stringResource(Res.string.loc_report_tip_content),
                    modifier = Modifier.padding(top = 4.dp).fillMaxWidth(),
                    style = AppText.medium.title.v12,
                    lineHeight = 20.sp
                )
            }
            // 具体的上报选项
            LocReportOption.entries.forEach { option ->
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth().height(56.dp).throttleClick {
                        // The choice is reported before dismiss() runs, so the caller gets the new
                        // option first.
                        onValueChange(option)
                        dismiss()
                    }
                ) {
                    // Each row gets its own three references, since createRefs is called inside
                    // every ConstraintLayout.
                    val (text, checkbox, divider) = createRefs()
                    // OFF shows its own fixed string. Every other option puts its label into the
                    // loc_report_option format string.
                    Text(
                        text = if (option == LocReportOption.OFF) stringResource(Res.string.loc_report_off) else stringResource(Res.string.loc_report_option, option.label),
                        modifier = Modifier.constrainAs(text) {
                            // Linking both top and bottom to the parent centres the label
                            // vertically in the 56dp row, 16dp from the start.
                            start.linkTo(parent.start, 16.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                        style = AppText.bold.title.v14
                    )
                    // Only the row whose option equals value is checked. Its handler repeats the
                    // row click, so tapping the checkbox or the row gives the same result.
                    Checkbox(
                        modifier = Modifier.constrainAs(checkbox) {
                            // Mirrors the label: 16dp from the end and centred vertically.
                            end.linkTo(parent.end, 16.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                        checked = option == value,
                        onCheckedChange = {
                            onValueChange(option)
                            dismiss()
                        },
                        size = 16.dp,
                        type = CheckboxType.CIRCLE,
                        color = AppColor.Main.secondary
                    )
                    // Every row ends with a divider, the last one included. fillToConstraints
                    // stretches it between the two 16dp insets, so it lines up with the text and
                    // the checkbox.
                    HorizontalDivider(
                        modifier = Modifier.constrainAs(divider) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start, 16.dp)
                            end.linkTo(parent.end, 16.dp)
                            width = Dimension.fillToConstraints
                        }
                    )
                }
            }
        }
    }
}
