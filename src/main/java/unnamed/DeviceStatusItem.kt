package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.renvorix.compose.ui.AppColor
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** How the status bar shows one connection state: label, icon, colours, spinning icon, divider. */
class DeviceStatusItem(
    val labelRes: StringResource,
    val iconRes: DrawableResource,
    val backgroundColor: Color,
    val textColor: Color,
    val rotating: Boolean,
    val hasDivider: Boolean,
) {
    object Factory {
        fun create(status: ConnectionState): DeviceStatusItem = when (status) {
            ConnectionState.CONNECTED -> DeviceStatusItem(
                Res.string.bd_status_connected, Res.drawable.bdConnected,
                AppColor.Neutral.surface, AppColor.Neutral.title, rotating = false, hasDivider = true
            )
            ConnectionState.DISCONNECTED -> DeviceStatusItem(
                Res.string.bd_status_disconnected, Res.drawable.bdDisconnected,
                AppColor.Func.error, AppColor.Neutral.surface, rotating = false, hasDivider = false
            )
        }
    }

    companion object {
        val factory = Factory
    }
}

/** The label with [args] put into its placeholders. */
@Composable
fun StringResource.fmt(vararg args: Any?): String = stringResource(this, *args.map { it ?: "" }.toTypedArray())
