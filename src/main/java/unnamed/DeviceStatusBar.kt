/*
 * Draws a 56 dp device status strip whose look is driven by the connection state. DeviceStatusBar
 * unpacks DeviceStatusData into DeviceStatusBarImpl, which takes its icon, spin flag, label,
 * colors and divider from a DeviceStatusItem built for that state. When connected, the strip ends
 * with a signal icon and a battery gauge; in any other state it ends with a right arrow. A tap
 * goes to onConnectClick, which opens the compass sheet when connected, or else either opens the
 * connect-device page or starts a reconnect in the strip's coroutine scope.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.show.HorizontalDivider
import com.dradebex.cim.pages.home.sheets.CompassSheetBuilder
import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource

// Colors for different states
private val lowBatteryColor = Color(0xFFFF574D)
private val normalBatteryColor = Color(0xFF26BF73)

@Composable
fun BeidouSignalView(
    modifier: Modifier = Modifier,
    signal: SignalLevel
) {
    // The lookup reruns only when the signal level changes, and because this when is an expression
    // it must cover every SignalLevel value.
    val icon = remember(signal) {
        when (signal) {
            SignalLevel.NONE -> DrawableResources.getBdStatusBarNone()
            SignalLevel.WEAK -> DrawableResources.getBdStatusBarWeak()
            SignalLevel.GOOD -> DrawableResources.getBdStatusBarGood()
        }
    }
    // With the height fixed at 20 dp, FillHeight lets the width follow the image's own aspect
    // ratio.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier.height(20.dp),
        contentScale = ContentScale.FillHeight
    )
}

@Composable
fun DeviceBatteryView(battery: Int, charging: Boolean = true) {
    // Levels of 20 or less use the low color: 20 gives lowBatteryColor and 21 gives
    // normalBatteryColor.
    val batteryColor = remember(battery) {
        if (battery <= 20) {
            lowBatteryColor
        } else {
            normalBatteryColor
        }
    }
    Row(
        modifier = Modifier.padding(end = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(end = if (charging) 2.dp else 10.dp)
                .width(26.dp)
                .height(24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(DrawableResources.getIconBattery()),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            // This 20 by 10 dp area, inset 3 dp from the left, is where the fill and the number
            // sit on top of the battery image.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 3.dp)
                    .width(20.dp)
                    .height(10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(20.dp * (battery / 100f).coerceIn(0f, 1f))
                        .background(color = batteryColor),
                )
                Text(
                    battery.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    style = AppText.bold.title.v8
                )
            }
        }
        if (charging) {
            Image(
                painter = painterResource(DrawableResources.getBdBatteryCharging()),
                contentDescription = null,
                modifier = Modifier.size(8.dp, 12.dp)
            )
        }
    }
}

@Composable
fun DeviceStatusBar(
    modifier: Modifier = Modifier,
    data: DeviceStatusData = DeviceStatusData()
) {
    DeviceStatusBarImpl(
        modifier = modifier,
        status = data.status,
        signal = data.signalLevel,
        battery = data.battery,
        charging = data.charging,
        deviceName = data.name
    )
}

/** The status bar as the pages place it above their content. */
@Composable
fun DeviceStatusBarPanel(data: DeviceStatusData = DeviceStatusData(), modifier: Modifier = Modifier) =
    DeviceStatusBar(modifier, data)

@Composable
fun DeviceStatusBarImpl(
    modifier: Modifier = Modifier,
    status: ConnectionState,
    signal: SignalLevel,
    battery: Int,
    charging: Boolean,
    deviceName: String?
) {
    // The item is rebuilt only when the status changes, so the other inputs do not recreate it.
    val item = remember(status) { DeviceStatusItem.factory.create(status) }
    // Only the connected label is used as is, and every other state formats its label with
    // deviceName, which may be null.
    val textContent = if (status == ConnectionState.CONNECTED) {
        item.labelRes.str
    } else {
        item.labelRes.fmt(deviceName)
    }
    // This scope is bound to the composition, so a reconnect started from a click is cancelled if
    // the bar leaves the screen.
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(item.backgroundColor)
            .throttleClick { onConnectClick(status, scope) },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RotatingImage(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                painter = painterResource(item.iconRes),
                isRotating = item.rotating
            )
            // Weight 1f gives the label all the leftover width, which pushes the trailing icons to
            // the right edge.
            Text(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                text = textContent,
                color = item.textColor,
                style = AppText.medium.surface.v14
            )
            if (status == ConnectionState.CONNECTED) {
                BeidouSignalView(
                    modifier = Modifier.padding(end = 8.dp),
                    signal = signal
                )
                DeviceBatteryView(battery, charging)
            } else {
                CellRightArrowIcon(
                    modifier = Modifier.padding(end = 16.dp),
                    size = 20.dp,
                    tint = item.textColor.copy(alpha = 0.8f)
                )
            }
        }
        // The divider is drawn at the bottom edge, above the background, only for states whose
        // item asks for it.
        if (item.hasDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                color = AppColor.Neutral.border
            )
        }
    }
}

/**
 * If the device is connected, a tap opens the compass sheet, and in any other state it tries to
 * reach the device.
 */
private fun onConnectClick(status: ConnectionState, scope: CoroutineScope) {
    if (status == ConnectionState.CONNECTED) {
        UiViewModelManager.showSheet(CompassSheetBuilder())
    } else {
        val connectDeviceState = DeviceManager2.connectDeviceState()
        // The manual-disconnect flag is read at tap time: if it is set, the user is sent to the
        // connect page instead of getting an automatic reconnect.
        if (connectDeviceState.isManualDisconnect.value) {
            navigateTo(Routes.ConnectDevice)
        } else {
            scope.launch {
                connectDeviceState.connectDevice()
            }
        }
    }
}
