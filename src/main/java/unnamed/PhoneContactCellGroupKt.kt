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
    // Read once so the region picker and the phone field's number format always use the same
    // region.
    val region = value.region
    regionSelectCell(
        region = region,
        onRegionChange = { onValueChange(value.copy(region = it)) },
    )
    // Picking a contact sets phone and name in one copy, because two separate calls would each
    // start from the same value.
    phoneInputCell(
        phone = value.phone,
        onPhoneChange = { onValueChange(value.copy(phone = it)) },
        region = region,
        imeAction = ImeAction.Next,
        onSelectionChange = {
            onValueChange(value.copy(phone = it.phone, name = it.name))
        },
    )
    nameInputCell(
        name = value.name,
        onNameChange = { onValueChange(value.copy(name = it)) },
        imeAction = ImeAction.Done,
    )
}
