/*
 * Keeps a Compose snapshot list of areas and an enabled flag held in snapshot state, so readers of
 * either recompose when areas are added or removed or the flag changes.
 */
package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

class AreaRegistry(enabled: Boolean) {
    val areas: SnapshotStateList<Area> = mutableStateListOf()
    private val enabledState = mutableStateOf(enabled)

    val isEnabled: Boolean
        get() = enabledState.value

    fun addArea(area: Area) {
        areas.add(area)
    }

    fun removeArea(area: Area) {
        areas.remove(area)
    }

    fun setEnabled(enabled: Boolean) {
        enabledState.value = enabled
    }
}
