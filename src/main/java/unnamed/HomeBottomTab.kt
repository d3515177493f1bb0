package unnamed

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/** The three entries of the home screen's bottom bar, in the order they are drawn. */
enum class HomeBottomTab(private val iconRes: () -> DrawableResource, private val labelRes: () -> StringResource) {
    CREATE({ Res.drawable.homeTabCreate }, { Res.string.home_func_create }),
    PULL({ Res.drawable.homeTabPull }, { Res.string.home_func_pull }),
    DEVICE({ Res.drawable.homeTabDevice }, { Res.string.home_func_device });

    val icon: DrawableResource get() = iconRes()

    val label: StringResource get() = labelRes()
}
