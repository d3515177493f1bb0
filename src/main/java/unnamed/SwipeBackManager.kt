package unnamed

import com.dradebex.cim.views.swipeBackEnabled

/**
 * Which shown screens allow the swipe-back gesture, by key; [swipeBackEnabled] follows the screen
 * shown last.
 */
object SwipeBackManager {
    val instance: SwipeBackManager get() = this

    private val screens = linkedMapOf<String, Boolean>()

    fun enable(key: String, enabled: Boolean) {
        screens.remove(key)
        screens[key] = enabled
        swipeBackEnabled.value = enabled
    }

    fun disable(key: String) {
        screens.remove(key)
        swipeBackEnabled.value = screens.values.lastOrNull() ?: false
    }
}
