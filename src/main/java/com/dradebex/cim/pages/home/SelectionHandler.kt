/*
 * Toggle callback that stores the chat item's id in the shared state when selected, and null
 * otherwise.
 */
package com.dradebex.cim.pages.home

import androidx.compose.runtime.MutableState
import unnamed.ChatEntity as ChatItem

class SelectionHandler(
    private val value: ChatItem,
    private val state: MutableState<String?>
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        state.value = if (selected) value.id else null
    }
}
