/*
 * Shows a list of chat messages from the newest entry at the bottom, filling the height left over
 * in the parent column. The list hides the soft keyboard when the user scrolls or taps, and jumps
 * back to the first entry when the messages change. Each row shows its context menu only if its id
 * matches contextMenuEnabledId. The copy, edit and delete callbacks each receive that row's entry.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.dradebex.cim.pages.chat.views.MessageView
import com.dradebex.cim.pages.home.AddressType
import kotlinx.coroutines.flow.filter

@Composable
fun ColumnScope.MessageListBox(
  addressType: AddressType,
  messages: List<ListEntry>,
  contextMenuEnabledId : Long? = null,
  onClickMenuCopy: (ListEntry) -> Unit = {},
  onClickMenuEdit: (ListEntry) -> Unit = {},
  onClickMenuDelete: (ListEntry) -> Unit = {},
  onVerticalAction: () -> Unit = {}
) {
  val listState = rememberLazyListState()
  val keyboardCtrl = LocalSoftwareKeyboardController.current
  // Hide the keyboard whenever the list starts scrolling
  LaunchedEffect(listState) {
    snapshotFlow { listState.isScrollInProgress }
      .filter { it }
      .collect { keyboardCtrl?.hide() }
  }
  // This restarts only when the new list is not equal to the previous one. Index 0 is at the
  // bottom because reverseLayout is on, so the list jumps to the bottom.
  LaunchedEffect(messages) {
    listState.scrollToItem(0)
  }
  Box(modifier = Modifier
    .fillMaxSize()
    .weight(1f)
    .pointerInput(Unit) {
      // A tap anywhere in the box, including on empty space, hides the keyboard.
      detectTapGestures(onTap = { keyboardCtrl?.hide() })
    }, contentAlignment = Alignment.TopStart) {
    LazyColumn(
      modifier = Modifier.fillMaxWidth(),
      state = listState,
      reverseLayout = true,
      verticalArrangement = Arrangement.Bottom,
      userScrollEnabled = true
    ) {
      items(
        count = messages.size,
        key = { messages[it].id },
        contentType = { null}
      ) {
        val item = messages[it]
        // When contextMenuEnabledId is null, no row gets the menu.
        MessageView(
          addressType,
          item,
          contextMenuEnabledId != null && contextMenuEnabledId == item.id,
          { onClickMenuCopy(item) },
          { onClickMenuEdit(item) },
          { onClickMenuDelete(item) },
          onVerticalAction
        )
      }
    }
  }
}
