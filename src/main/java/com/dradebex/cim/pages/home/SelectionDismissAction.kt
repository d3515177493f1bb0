/*
 * Click handler that clears the shared id state, then passes the stored chat item to the callback.
 */
package com.dradebex.cim.pages.home

import androidx.compose.runtime.MutableState
import unnamed.ChatEntity as ChatItem

class SelectionDismissAction(
    private val action: (ChatItem) -> Unit,
    private val value: ChatItem,
    private val state: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Cleared first, so the callback already sees the state as null.
        state.value = null
        action(value)
    }
}
