/*
 * Shows region, phone and name input cells for a phone contact; each edit reports a copy of the
 * whole contact with only that field replaced.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction

/**
 * 电话联系人信息项：地区、号码与姓名
 */
@Composable
fun ColumnScope.PhoneContactCellGroup(
    value: PhoneContact,
    onValueChange: (PhoneContact) -> Unit,
) {
    val region = value.region
    RegionSelectCell(
        value = region,
        onValueChange = { onValueChange(value.copy(region = it)) },
    )
    // The region is passed in too; a picked contact replaces phone and name together in one
    // change.
    PhoneInputCell(
        value = value.phone,
        onValueChange = { onValueChange(value.copy(phone = it)) },
        region = region,
        imeAction = ImeAction.Next,
        onContactPicked = {
            onValueChange(value.copy(phone = it.phone, name = it.name))
        },
    )
    NameInputCell(
        value = value.name,
        onValueChange = { onValueChange(value.copy(name = it)) },
        imeAction = ImeAction.Done,
    )
}
