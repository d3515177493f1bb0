/*
 * Renders one chat entry of a lazy list as a swipeable cell with a right-hand menu of modify and
 * delete buttons. The shared state holds the id of the open row, or null when none is open. A cell
 * is shown open when its item's id equals that value, and open changes go to a SelectionHandler
 * built from the item and the state. Row taps call onLeading, long presses onTrailing, modify
 * calls onDismiss and delete calls onConfirm, each only after a check against the state.
 */
package com.dradebex.cim.pages.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText

import unnamed.AppResources
import unnamed.ChatEntity
import unnamed.localizedString
import unnamed.SwipeableCell
import unnamed.textDelete
import unnamed.textModify

/**
 * One instance serves every row it renders, so all rows read and write the same state, and each
 * callback receives the row's ChatEntity rather than its index.
 */
class LazyChatItemContent(
    private val list: List<ChatEntity>,
    private val state: MutableState<String?>,
    private val onDismiss: (ChatEntity) -> Unit,
    private val onConfirm: (ChatEntity) -> Unit,
    private val onLeading: (ChatEntity) -> Unit,
    private val onTrailing: (ChatEntity) -> Unit
) {
    // While another row is swiped open, a tap only closes it instead of running the action; the
    // open row's own menu buttons run theirs.
    @Composable
    fun LazyItemScope.renderItem(itemRealIndex: Int) {
        // itemRealIndex must lie within list, or the lookup throws before anything is drawn.
        val item = list[itemRealIndex]
        // The second argument opens the cell on a match; with state "a" only the row whose id is
        // "a" shows open, and remember(item) keeps one handler until the item changes.
        SwipeableCell(
            Modifier.fillMaxWidth(),
            item.id == state.value,
            onOpenChange = remember(item) { SelectionHandler(item, state) },
            rightMenu = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each button is a 72 dp square, so the two together make the menu 144 dp
                    // wide.
                    Box(
                        modifier = Modifier.size(72.dp)
                            .clickable {
                                // Only another open row counts, so the tap just clears state
                                // when a different row is open.
                                if (state.value != null && state.value != item.id) {
                                    state.value = null
                                    return@clickable
                                }
                                // Reached with state null or equal to item.id; state is left
                                // unchanged, so the row stays open after the action.
                                onDismiss(item)
                            }
                            .background(AppColor.Func.assist),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = localizedString(AppResources.StringRes.textModify),
                            style = AppText.medium.surface.v14
                        )
                    }
                    Box(
                        modifier = Modifier.size(72.dp)
                            .clickable {
                                // Same check as the modify button.
                                if (state.value != null && state.value != item.id) {
                                    state.value = null
                                    return@clickable
                                }
                                // As with modify, state is not cleared after onConfirm runs.
                                onConfirm(item)
                            }
                            .background(AppColor.Func.error),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = localizedString(AppResources.StringRes.textDelete),
                            style = AppText.medium.surface.v14
                        )
                    }
                }
            }
        ) {
            ChatItem(
                chat = item,
                onClick = {
                    if (state.value != null) {
                        // Unlike the menu buttons, any open row, including this one, makes the tap
                        // only close it.
                        state.value = null
                        return@ChatItem
                    }
                    onLeading(item)
                },
                onLongPress = {
                    if (state.value != null) {
                        // Long presses follow the same rule, so onTrailing runs only when no row
                        // is open.
                        state.value = null
                        return@ChatItem
                    }
                    onTrailing(item)
                })
        }
    }
}
