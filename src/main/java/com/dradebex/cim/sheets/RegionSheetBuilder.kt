/*
 * Renders a region picker sheet: a centred title with a close image, then one tappable row for
 * each entry of TextValue2. The row whose entry equals value shows a checked circular checkbox.
 * Tapping a row or its checkbox passes that entry to onValueChange and then calls dismiss(). The
 * caller owns the selection, and the sheet only reports the choice.
 */
package com.dradebex.cim.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.sheet.SheetColumn
import com.renvorix.compose.ui.form.Checkbox
import com.renvorix.compose.ui.form.CheckboxType
import com.renvorix.compose.ui.show.HorizontalDivider
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import unnamed.AppResources
import unnamed.SheetBuilderBase
import unnamed.TextValue2
import unnamed.throttleClick
import unnamed.nameRes
import unnamed.sheet_close
import unnamed.stringResource
import unnamed.text_region

/**
 * value is read only to decide which row is checked and is never changed here, so the caller must
 * pass the new value for the mark to move.
 */
class RegionSheetBuilder(
    val value: TextValue2,
    val onValueChange: (TextValue2) -> Unit
) : SheetBuilderBase() {

    @Composable
    override fun Build() = SheetColumn {
        // Title row with a close button on the right
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                stringResource(AppResources.string.text_region),
                modifier = Modifier.align(Alignment.Center),
                style = AppText.bold.title.v18
            )
            // The outer size of 36dp, clipped to a circle before throttleClick, sets the touch
            // area. The inner 6dp padding then leaves 36 - 2×6 = 24dp for the drawn icon. The
            // image has no content description.
            Image(painterResource(AppResources.drawable.sheet_close), null, modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 10.dp)
                .size(36.dp)
                .clip(AppShape.RC.cycle)
                .throttleClick { dismiss() }
                .padding(6.dp))
        }

        // One row per region: name, dial code, selection mark and a divider
        for (regionValue in TextValue2.entries) {
            // The whole 56dp row is clickable, so a choice works without hitting the checkbox.
            // onValueChange runs before dismiss().
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .throttleClick { onValueChange(regionValue);dismiss() },
            ) {
                // Each of the four references ties one child below to its constraints.
                val (nameRef, codeRef, checkRef, dividerRef) = createRefs()
                Text(
                    stringResource(regionValue.nameRes),
                    modifier = Modifier.constrainAs(nameRef) {
                        start.linkTo(parent.start, 16.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    style = AppText.bold.title.v14
                )
                Text(
                    "+${regionValue.code}",
                    modifier = Modifier.constrainAs(codeRef) {
                        // The code starts 12dp after the name's end, so it shifts with the name's
                        // width. A code of 44 is shown as "+44".
                        start.linkTo(nameRef.end, 12.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    style = AppText.medium.body.v14
                )
                // Only the row whose entry equals value is checked. Its own callback repeats the
                // row click, so both paths select and dismiss alike.
                Checkbox(
                    modifier = Modifier.constrainAs(checkRef) {
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    checked = regionValue == value, onCheckedChange = {
                        onValueChange(regionValue)
                        dismiss()
                    }, size = 16.dp, type = CheckboxType.CIRCLE, color = AppColor.Main.secondary
                )
                // fillToConstraints stretches the divider between the two 16dp insets instead of
                // wrapping its content.
                HorizontalDivider(Modifier.constrainAs(dividerRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                })
            }
        }
    }
}
