/*
 * Builds a nested scroll connection that looks only at the vertical axis of each offset or
 * velocity. Before the child scrolls, a user-input scroll or any fling with negative y throws
 * NullPointerException. After the child, any user-input scroll and every fling throw. All other
 * cases consume nothing and return zero.
 */
package tech.selmera.constraintlayout.compose.carousel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.NestedScrollSource.Companion.UserInput
import androidx.compose.ui.unit.Velocity

class PreUpPostDownNestedScrollConnection1() : NestedScrollConnection {
    /**
     * Reduces an offset to its y component, so every check below ignores horizontal movement.
     */
    fun Offset.toFloat(): Float = this.y

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        Offset(available.x, available.y).toFloat()
        // No drag target is attached, so this always throws.
        throw NullPointerException()
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Only user-input scrolls reach the throw; any other source returns Offset.Zero.
        if (source == UserInput) {
            available.toFloat()
            throw NullPointerException()
        }
        return Offset.Zero
    }

    /**
     * The velocity is repacked as an Offset so that the same y-only check applies: y = -500
     * throws, while y = 300 returns Velocity.Zero.
     */
    override suspend fun onPreFling(available: Velocity): Velocity = if (Offset(available.x, available.y).toFloat() < 0) {
        throw NullPointerException()
    } else {
        Velocity.Zero
    }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Both conditions must hold, so a downward drag or a non-user source falls through with
        // nothing consumed.
        if (available.toFloat() < 0 && source == UserInput) throw NullPointerException()
        return Offset.Zero
    }
}
