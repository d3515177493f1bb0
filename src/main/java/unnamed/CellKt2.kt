/*
 * Builds form-row composables on a shared 56dp row, CellRowDefault, which hands height,
 * background, padding and divider to CellRow. Each input or select cell puts a fixed-width
 * CellTitle before an Input or value text, and sends every change back through callbacks instead
 * of holding the value. RegionSelectCell opens a sheet through UiViewModelManager, and the picked
 * region comes back through the same onValueChange. SwipeableCell keeps its own pixel offset
 * state, which it syncs with the caller's isOpen flag. CellColumnCard groups such rows inside a
 * rounded, bordered white card.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.base.CellRow
import com.renvorix.compose.view.Input
import com.dradebex.cim.sheets.RegionSheetBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import kotlin.math.abs

/** 默认的left标题宽度 */
@Composable
fun CellTitle(
    modifier: Modifier = Modifier,
    required: Boolean = false,
    text: String,
) {
    // When required is true, only the "* " prefix gets the error color, so "Name" renders as a red
    // asterisk followed by normal-colored "Name".
    val startText = buildAnnotatedString {
        if (required) {
            withStyle(SpanStyle(color = AppColor.Func.error)) {
                append("* ")
            }
        }
        append(text)
    }
    // The fixed 82dp width lines up the inputs of stacked cells whatever the label length; the
    // caller's modifier is applied before the width.
    Text(
        startText,
        modifier = modifier.width(82.dp),
        style = AppText.bold.title.v14,
    )
}

/** 姓名输入 */
@Composable
fun NameInputCell(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    required: Boolean = true,
    placeholder: String = stringResource(Res.string.input_name_placeholder),
    imeAction: ImeAction = ImeAction.Default,
) {
    // Uses the default 18dp vertical content padding, unlike the phone cell.
    CellRowDefault(modifier = modifier) {
        nameInputCellContent(required, imeAction, value, onValueChange, placeholder)
    }
}

@Composable
private fun RowScope.nameInputCellContent(
    required: Boolean,
    imeAction: ImeAction,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
) {
    CellTitle(required = required, text = stringResource(Res.string.text_name))
    // The input takes all the width left after the title, stays on one line and passes imeAction
    // through, so the caller can choose the keyboard action.
    Input(
        modifier = Modifier
            .padding(start = 12.dp)
            .fillMaxWidth(),
        value = value,
        onValueChange = onValueChange,
        textStyle = AppText.medium.title.v14,
        placeholder = placeholder,
        placeholderTextStyle = AppText.medium.hint.v14,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = imeAction,
        ),
        singleLine = true,
    )
}

/** 电话输入 */
@Composable
fun PhoneInputCell(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    region: TextValue2,
    required: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
    onContactPicked: (SystemContact) -> Unit = {},
) {
    // The scope belongs to this composition, so a contact pick still running is cancelled when the
    // cell leaves the screen.
    val scope = rememberCoroutineScope()
    CellRowDefault(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // In the 56dp row, 12dp of vertical padding on each side leaves 32dp, the size of the
        // contact button.
        phoneInputCellContent(required, region, imeAction, value, onValueChange, scope, onContactPicked)
    }
}

@Composable
private fun RowScope.phoneInputCellContent(
    required: Boolean,
    region: TextValue2,
    imeAction: ImeAction,
    value: String,
    onValueChange: (String) -> Unit,
    scope: CoroutineScope,
    onContactPicked: (SystemContact) -> Unit,
) {
    // The region code is shown as a fixed prefix and is never part of the edited value.
    CellTitle(required = required, text = stringResource(Res.string.text_phone))
    // 区号展示
    Text(
        "+${region.code}",
        modifier = Modifier.padding(start = 12.dp),
        style = AppText.medium.body.v14,
    )
    // The typed text goes through extractMatches with a digit pattern and is then cut to
    // region.maxLength characters, so extra characters are dropped rather than the edit being
    // rejected; weight(1f) keeps room for the button.
    Input(
        modifier = Modifier
            .padding(start = 12.dp)
            .weight(1f),
        value = value,
        onValueChange = {
            val newValue =
                it.extractMatches("\\d+")
                    .take(region.maxLength)
            onValueChange(newValue)
        },
        textStyle = AppText.medium.title.v14,
        placeholder = stringResource(Res.string.input_phone_placeholder, region.maxLength),
        placeholderTextStyle = AppText.medium.hint.v14,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = imeAction,
        ),
        singleLine = true,
    )
    // 通讯录选择号码按钮
    val contactImage = Res.drawable.contact_pick
    // Opens the contact picker inside the composition scope; throttleClick wraps the tap handler.
    Image(
        modifier = Modifier
            .padding(start = 12.dp)
            .size(32.dp)
            .throttleClick {
                scope.launch {
                    // A null result from pickContact ends the coroutine without calling either
                    // callback.
                    val contact = ContactPicker.pickContact() ?: return@launch
                    // The picked phone goes to onValueChange unchanged, without the digit filter
                    // or length cut used for typing; onContactPicked runs after it.
                    onValueChange(contact.phone)
                    onContactPicked(contact)
                }
            },
        painter = painterResource(contactImage),
        contentDescription = "contact pick",
    )
}

/** 区域选择 */
@Composable
fun RegionSelectCell(
    modifier: Modifier = Modifier,
    value: TextValue2,
    onValueChange: (TextValue2) -> Unit,
) {
    // Shows the localized name of the current region; the sheet gets the current value and the
    // callback, and a selection comes back through onValueChange.
    SelectCell(
        modifier = modifier,
        label = stringResource(Res.string.text_region),
        value = stringResource(value.nameRes),
    ) {
        UiViewModelManager.showSheet(RegionSheetBuilder(value, onValueChange))
    }
}

@Composable
fun SelectCell(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onClick: () -> Unit,
) {
    // The controller can be null, which is why hide is called with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    CellRowDefault(
        modifier = modifier.clickable {
            keyboardController?.hide()
            onClick()
        }
    ) {
        selectCellContent(label, value)
    }
}

@Composable
private fun RowScope.selectCellContent(label: String, value: String) {
    CellTitle(text = label)
    // weight(1f) lets the value take the leftover width, which pins the arrow to the end of the
    // row.
    Text(
        modifier = Modifier
            .padding(start = 12.dp)
            .weight(1f),
        text = value,
        style = AppText.medium.title.v14,
    )
    CellRightArrowIcon()
}

/** 可滑动单元格
 * @param isOpen 是否展开右侧菜单
 * @param onOpenChange 展开状态变化
 * @param rightMenu 右侧菜单
 */
@Composable
fun SwipeableCell(
    modifier: Modifier = Modifier,
    isOpen: Boolean,
    onOpenChange: (Boolean) -> Unit,
    rightMenu: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // The offset is kept in pixels, and density turns it into dp for the offset modifier.
    val density = LocalDensity.current
    // Ranges from 0 (closed) to -contentWidth (menu fully shown).
    var offset by remember { mutableStateOf(0f) }
    // Every offset change, whether from dragging or snapping, animates toward the new value.
    val animatedOffset by animateFloatAsState(offset)
    // Holds the measured width of the menu, not of the content; 100px is used until onSizeChanged
    // reports the real width.
    var contentWidth by remember { mutableStateOf(100f) }

    // 当isOpen变化时，更新偏移量
    LaunchedEffect(isOpen, contentWidth) {
        offset = if (isOpen) -contentWidth else 0f
    }

    // Each drag delta is clamped; with a 200px menu, -150 plus -80 becomes -200, and -150 plus 200
    // becomes 0.
    val state = rememberDraggableState { delta ->
        offset = (offset + delta).coerceIn(-contentWidth, 0f)
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first and aligned to the end, so the menu sits under the content and shows only
        // where the content slides away.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .onSizeChanged {
                    contentWidth = it.width.toFloat()
                }
        ) {
            rightMenu()
        }
        // When a drag ends, the cell snaps open if more than half the menu is shown: with 200px,
        // -120 opens to -200 and -90 closes to 0. onOpenChange then reports the result.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = with(density) { animatedOffset.toDp() })
                .draggable(
                    state = state,
                    orientation = Orientation.Horizontal,
                    onDragStopped = {
                        if (abs(offset) > contentWidth / 2) {
                            offset = -contentWidth
                        } else {
                            offset = 0f
                        }
                        onOpenChange(offset != 0f)
                    },
                )
        ) {
            content()
        }
    }
}

@Composable
fun CellColumnCard(content: @Composable ColumnScope.() -> Unit) {
    // The same shape is used for the background, the border and the clip, so row backgrounds
    // cannot paint past the rounded corners.
    val shape = AppShape.RC.v8
    // The padding comes before the background, so the 16dp side and bottom gaps stay outside the
    // card.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .background(Color.White, shape)
            .border(1.dp, AppColor.Neutral.line, shape)
            .clip(shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

/** 向右箭头 */
@Composable
fun CellRightArrowIcon(
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
    tint: Color = AppColor.Neutral.body,
) {
    // The null content description marks the icon as decorative, and the tint recolors the whole
    // drawable.
    Icon(
        painterResource(Res.drawable.cell_right_arrow),
        null,
        modifier = modifier.size(size),
        tint = tint,
    )
}

/** 默认的行单元格 */
@Composable
fun CellRowDefault(
    modifier: Modifier = Modifier,
    background: Color = Color.White,
    withDivider: Boolean = true,
    outerPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 18.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // The height is fixed at 56dp whatever the content; CellRow applies the paddings and the
    // divider.
    CellRow(
        modifier = modifier
            .height(56.dp)
            .background(background),
        withDivider = withDivider,
        outerContentPadding = outerPadding,
        innerContentPadding = contentPadding,
        content = content,
    )
}
