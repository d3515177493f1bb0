/*
 * Builds the device settings page as composable UI: a status header with a device picture and
 * blinking icons, a card with identifiers, battery and wifi, and stacks of setting cells.
 * DeviceSettingScreen collects the connection, battery, signal, version and update flows and the
 * view model's state. It passes them as plain values and callbacks to DeviceSettingScreenView,
 * which reads no flows itself. The connected flag drives most branches: when false, the battery,
 * wifi, carrier, contact, update and reset rows are left out, and a connect button replaces the
 * disconnect cell. Cell and ContentText are the shared row pieces, and formatVersionLabel shortens
 * the firmware text shown in the update row.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.show.HorizontalDivider
import com.dradebex.cim.pages.device.DeviceSettingScreenViewModel
import com.dradebex.cim.utils.Routes
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Draws the header: a spacer, a 200dp device picture with signal and power icons laid over it, the
 * name row, and a signal view when connected. DeviceSettingScreenView passes all six arguments, so
 * the defaults apply only when it is called on its own.
 */
@Composable
fun DeviceStatusView(
    deviceName: String = "Bluetool_24566",
    connected: Boolean = true,
    signalLevel: SignalLevel = SignalLevel.NONE,
    battery: Int = 70,
    charging: Boolean = false,
    wifiConnected: Boolean = false,
) {
    Column(
        modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The status bar inset plus 44dp of space sits above the picture. In
        // DeviceSettingScreenView this column scrolls under a NavigationBar drawn on top of it.
        Spacer(
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 44.dp),
        )

        // Children are placed from the top-left corner, so the icon paddings below act as x/y
        // offsets inside this 200dp square. The pointerInput key is Unit, so the gesture handler
        // starts once and is not restarted when the status values change.
        Box(
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.CenterHorizontally)
                .size(200.dp)
                .pointerInput(Unit, TapGestureHandler),
            contentAlignment = Alignment.TopStart,
        ) {
            // Cached per signalLevel: GOOD picks the green icon, WEAK the blue one, and any other
            // level, NONE included, falls through to red.
            val signalImage = remember(signalLevel) {
                when (signalLevel) {
                    SignalLevel.GOOD -> Res.drawable.device_setting_status_signal_green
                    SignalLevel.WEAK -> Res.drawable.device_setting_status_signal_blue
                    else -> Res.drawable.device_setting_status_signal_red
                }
            }
            // Red only when battery is at or below 20 and not charging: 20 with no charger gives
            // red, 21 gives green, and 5 while charging gives green. The card below colours the
            // percentage by battery alone, so at 15% while charging this icon is green but the
            // card text uses the error colour.
            val powerImage = remember(battery, charging) {
                if (battery <= 20 && !charging) {
                    Res.drawable.device_setting_status_power_red
                } else {
                    Res.drawable.device_setting_status_power_green
                }
            }

            // One transition drives both icons, so when both blink they fade in and out together.
            val transition = rememberInfiniteTransition()
            // Alpha climbs from 0 to 1 over 1000ms and then reverses, so one full fade out and
            // back takes 2000ms and repeats for as long as the header is shown.
            val alpha by transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1000),
                    repeatMode = RepeatMode.Reverse,
                ),
            )

            // The signal icon blinks while wifi is not connected and a signal is present
            val isSignalVisible = remember(wifiConnected, signalLevel) {
                // With wifi connected, or with no signal, the icon stays fully opaque instead of
                // fading.
                !wifiConnected && signalLevel != SignalLevel.NONE
            }
            // The power icon blinks while charging
            val isPowerVisible = remember(charging) { charging }
            // FillBounds stretches the picture to exactly 200 by 200dp, ignoring its own aspect
            // ratio; the icon offsets below are measured in that same square.
            Image(
                painter = painterResource(Res.drawable.device_w1),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
            )
            // Both icons are skipped while disconnected, leaving only the bare device picture.
            if (connected) {
                // Placed 68dp from the left and 17dp from the top. At 24dp wide it ends at 92dp,
                // which leaves a 3dp gap before the power icon at 95dp.
                Image(
                    painter = painterResource(signalImage),
                    modifier = Modifier
                        .padding(start = 68.dp, top = 17.dp)
                        .size(24.dp)
                        .then(if (isSignalVisible) Modifier.alpha(alpha) else Modifier),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = null,
                )
                // Uses the same top offset as the signal icon, so the two sit in one row;
                // then(...) adds the blinking alpha only while charging.
                Image(
                    painter = painterResource(powerImage),
                    modifier = Modifier
                        .padding(start = 95.dp, top = 17.dp)
                        .size(24.dp)
                        .then(if (isPowerVisible) Modifier.alpha(alpha) else Modifier),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = null,
                )
            }
        }

        // Centered row holding the connection icon and the title text.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Picks the connected or disconnected icon variant, remembered per connected value.
            val bleImage = remember(connected) {
                if (connected) {
                    Res.drawable.device_setting_ble
                } else {
                    Res.drawable.device_setting_ble_disconnect
                }
            }
            Image(
                painter = painterResource(bleImage),
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
            )
            // When connected, the raw name is shown. Otherwise formatString fills the
            // not-connected resource with the name, and the result is remembered until connected
            // or deviceName changes.
            val title = remember(connected, deviceName) {
                if (connected) {
                    deviceName
                } else {
                    formatString(Res.string.device_setting_not_connected, deviceName)
                }
            }
            Text(
                text = title,
                modifier = Modifier.padding(start = 8.dp),
                lineHeight = 28.sp,
                style = AppText.bold.title.v20,
            )
        }

        // The signal view is added under the title only when connected, so the header is shorter
        // while disconnected.
        if (connected) {
            BeidouSignalView(
                Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally),
                signalLevel,
            )
        }
    }
}

// Keeps the first "x.y.z" part of the version name, followed by the version code
fun VersionInfo.formatVersionLabel(): String {
    // Example: version "v2.3.14_beta build" yields "2.3.14_beta". A suffix after '-' or '_' is
    // kept, and text before or after the match is dropped. When no x.y.z appears, as in "2.3", the
    // whole version string is used unchanged.
    val versionName = Regex("\\d+\\.\\d+\\.\\d+([-_]\\w+)?")
        .find(version)
        ?.value
        ?: version
    // With versionCode 57, the example above becomes "2.3.14_beta(57)", with no space before the
    // bracket.
    return "${versionName}(${versionCode})"
}

/**
 * Setting row with an icon, a bold title, an optional RowScope slot, and an arrow only on tappable
 * rows. clickable is enabled only when onClick is non-null, so rows without a callback ignore
 * taps. The caller's modifier comes first in the chain.
 */
@Composable
fun Cell(
    modifier: Modifier = Modifier,
    icon: DrawableResource,
    title: String,
    showDivider: Boolean = true,
    content: @Composable (RowScope.() -> Unit) = DeviceSettingComposables.rowSpacerLambda,
    onClick: (() -> Unit)? = null,
) {
    CellRowDefault(
        modifier = modifier.clickable(enabled = onClick != null) { onClick?.invoke() },
        background = Color.Transparent,
        withDivider = showDivider,
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        Image(
            painter = painterResource(icon),
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.FillBounds,
            contentDescription = null,
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            style = AppText.bold.title.v14,
        )
        // content runs with this row's RowScope as receiver, so slot content such as ContentText
        // can use weight to fill the space between the title and the arrow.
        content.invoke(this)
        // The arrow appears exactly when the row is clickable, matching the enabled flag passed to
        // clickable above.
        if (onClick != null) {
            CellRightArrowIcon(modifier = Modifier.padding(start = 8.dp))
        }
    }
}

/**
 * weight(1f) gives the text whatever width is left in the row, and end alignment pushes it to the
 * right edge. Long values are cut to one line with an ellipsis instead of widening the row.
 */
@Composable
fun RowScope.ContentText(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().weight(1f),
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppText.medium.body.v14,
    )
}

/**
 * Card that always shows the ID and serial number. When connected it adds battery, wifi and a
 * disconnect cell; when not, it adds a single connect button. onConnect and onDisconnect reach
 * only those two controls.
 */
@Composable
fun DeviceCardView(
    connected: Boolean = true,
    battery: Int = 70,
    charging: Boolean = false,
    deviceId: String = "1666565",
    serialNumber: String = "123456789",
    wifiConnected: Boolean = false,
    onConnect: () -> Unit = {},
    onDisconnect: () -> Unit = {},
) {
    CellColumnCard {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(Res.string.device_setting_device_id),
                lineHeight = 20.sp,
                style = AppText.medium.title.v12,
            )
            Text(
                text = deviceId,
                lineHeight = 20.sp,
                style = AppText.bold.title.v12,
            )
        }
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(Res.string.device_setting_serial_number),
                lineHeight = 20.sp,
                style = AppText.medium.title.v12,
            )
            Text(
                text = serialNumber,
                lineHeight = 20.sp,
                style = AppText.bold.title.v12,
            )
        }
        if (connected) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.device_setting_battery),
                    lineHeight = 20.sp,
                    style = AppText.medium.title.v12,
                )
                // Above 20 uses the success colour, while 20 and below use the error colour: 21%
                // gets success, 20% gets error.
                Text(
                    text = "$battery%",
                    color = if (battery > 20) AppColor.Func.success else AppColor.Func.error,
                    lineHeight = 20.sp,
                    style = AppText.bold.title.v12,
                )
                // The charging badge is a fixed 50 by 16dp image placed after the percentage,
                // shown only while charging.
                if (charging) {
                    Image(
                        painter = painterResource(Res.drawable.device_setting_charging),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(50.dp, 16.dp),
                    )
                }
            }
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.device_setting_wifi),
                    lineHeight = 20.sp,
                    style = AppText.medium.title.v12,
                )
                // The icon resource follows wifiConnected, and the third argument is true exactly
                // when wifi is off.
                StatusIcon(
                    Modifier.size(16.dp),
                    painterResource(
                        if (wifiConnected) Res.drawable.device_setting_wifi_on else Res.drawable.device_setting_wifi_off
                    ),
                    !wifiConnected,
                )
                // Text and colour both follow wifiConnected: the connected text uses the success
                // colour, and the disconnected text uses the tips colour.
                Text(
                    text = if (wifiConnected) {
                        stringResource(Res.string.device_setting_wifi_connected)
                    } else {
                        stringResource(Res.string.device_setting_wifi_disconnected)
                    },
                    modifier = Modifier.padding(start = 4.dp),
                    color = if (wifiConnected) AppColor.Func.success else AppColor.Neutral.tips,
                    lineHeight = 20.sp,
                    style = AppText.bold.title.v12,
                )
            }
            // Separates the status rows from the disconnect cell, which turns off its own divider
            // as the card's last row.
            HorizontalDivider()
            Cell(
                icon = Res.drawable.device_setting_disconnect,
                title = stringResource(Res.string.device_setting_disconnect),
                showDivider = false,
                onClick = onDisconnect,
            )
        } else {
            // While disconnected this button is the card's only action; it spans the card width
            // inside 16dp side padding.
            ActionButton(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                text = stringResource(Res.string.device_setting_connect),
                onClick = onConnect,
            )
        }
    }
}

/**
 * Binds the data sources to DeviceSettingScreenView. Each flow is collected into state, so any
 * emission recomposes the screen with new values. By default the view model comes from viewModel,
 * which keeps one instance for the current ViewModel store owner across recompositions.
 */
@Composable
fun DeviceSettingScreen(
    model: DeviceSettingScreenViewModel = viewModel { DeviceSettingScreenViewModel() },
) {
    // Only ConnectionState.CONNECTED counts as connected below; every other state is treated as
    // disconnected.
    val connectionState by DeviceStatusRepository.connectionState.collectAsState()
    // AppSettings() is the initial value until the flow emits. Until then the name and id
    // come from that default.
    val appSettings by RemoteRegistry.secondary.flow().collectAsState(AppSettings())
    // These flows are collected without an initial value, which collectAsState allows only for
    // state flows, so each supplies its current value at once.
    val signalLevel by DeviceStatusRepository.signalLevelFlow.collectAsState()
    val battery by DeviceStatusRepository.batteryFlow.collectAsState()
    val charging by DeviceStatusRepository.chargingFlow.collectAsState()
    // The wifi flag comes from hasFixFlow and is passed as wifiConnected to both the header and
    // the card.
    val wifiConnected by DeviceStatusRepository.hasFixFlow.collectAsState()
    val carrierUserInfo by model.state.collectAsState()
    val versionInfo by DeviceStatusRepository.versionInfo.collectAsState()
    val updateState by UpdateManager.updateState.collectAsState()
    // Any non-null update state counts as an available update, which turns on the NEW badge in the
    // firmware row.
    val hasUpdate = remember(updateState) { updateState != null }

    // Both strings are resolved here, during composition, and captured by the tips and
    // instructions lambdas below, which run only on click.
    val instructionsTitle = stringResource(Res.string.device_setting_instructions)
    val tipsMessage = stringResource(Res.string.device_setting_tips_message)

    // Connect, disconnect, lock PIN and change device go to the view model. Contact, instructions,
    // update and reset navigate to routes, and tips shows a toast with the preloaded message. The
    // instructions lambda calls loadString for the document path only when tapped.
    DeviceSettingScreenView(
        deviceName = appSettings.name,
        connected = connectionState == ConnectionState.CONNECTED,
        signalLevel = signalLevel,
        battery = battery,
        charging = charging,
        deviceId = appSettings.id,
        serialNumber = versionInfo.sn,
        wifiConnected = wifiConnected,
        carrierUserInfo = carrierUserInfo,
        firmwareVersion = versionInfo.formatVersionLabel(),
        hasUpdate = hasUpdate,
        onClickConnect = model::onConnectClick,
        onClickDisconnect = model::onLogout,
        onClickLockPin = model::showLockPinDialog,
        onClickContact = { navigate(Routes.DeviceSetContact(false)) },
        onClickTips = { UiViewModelManager.showToast(tipsMessage) },
        onClickInstructions = {
            navigate(Routes.PdfView(instructionsTitle, loadString(Res.string.device_setting_instructions_path)))
        },
        onClickWeixin = { ExternalLauncher.launch() },
        onClickUpdate = { navigate(Routes.DeviceUpdate) },
        onClickReset = { navigate(Routes.DeviceReset) },
        onClickChangeDevice = model::showLogoutDialog,
    )
}

/**
 * Stateless layout for the whole page; every argument has a default, so it can be called with
 * none. A Box stacks three layers in order: a 440dp cropped background image, the scrolling column
 * of sections, and a NavigationBar drawn last so content scrolls under it.
 */
@Composable
fun DeviceSettingScreenView(
    deviceName: String = "Bluetool_24566",
    connected: Boolean = false,
    signalLevel: SignalLevel = SignalLevel.NONE,
    battery: Int = 70,
    charging: Boolean = true,
    deviceId: String = "1666565",
    serialNumber: String = "123456789",
    wifiConnected: Boolean = false,
    carrierUserInfo: CarrierUserInfo? = null,
    firmwareVersion: String = "1.0.0",
    hasUpdate: Boolean = false,
    onClickConnect: () -> Unit = {},
    onClickDisconnect: () -> Unit = {},
    onClickLockPin: () -> Unit = {},
    onClickContact: () -> Unit = {},
    onClickTips: () -> Unit = {},
    onClickInstructions: () -> Unit = {},
    onClickWeixin: () -> Unit = {},
    onClickUpdate: () -> Unit = {},
    onClickReset: () -> Unit = {},
    onClickChangeDevice: () -> Unit = {},
) {
    Box(
        modifier = Modifier.fillMaxSize().background(AppColor.Neutral.bg),
    ) {
        // Crop fills the full width at a fixed 440dp height, cutting off whatever part of the
        // image does not fit that shape.
        Image(
            painter = painterResource(Res.drawable.device_setting_bg),
            modifier = Modifier.fillMaxWidth().height(440.dp),
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )

        val scrollState = rememberScrollState()
        val density = LocalDensity.current
        // Converts 48dp to pixels for the current density, so at density 2.0 this is 96px; it is
        // recomputed only when density changes.
        val threshold = remember(density) { with(density) { 48.dp.toPx() } }
        // Opacity of the top bar background, reaching 1 after scrolling 48dp
        val progress = remember(scrollState.value, threshold) {
            // With a 96px threshold, scrolling 48px gives 0.5, and 96px gives exactly 1.0 through
            // the else branch. 200px is clamped to 1.0 by the first branch. Dividing the Int
            // scroll value by the Float threshold yields a Float.
            when {
                scrollState.value > threshold -> 1.0f
                scrollState.value <= 0 -> 0f
                else -> scrollState.value / threshold
            }
        }

        // Fills the screen but scrolls, stacking the header, the device card and the setting cards
        // in order.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DeviceStatusView(
                deviceName = deviceName,
                connected = connected,
                signalLevel = signalLevel,
                battery = battery,
                charging = charging,
                wifiConnected = wifiConnected,
            )
            DeviceCardView(
                connected = connected,
                battery = battery,
                charging = charging,
                deviceId = deviceId,
                serialNumber = serialNumber,
                wifiConnected = wifiConnected,
                onConnect = onClickConnect,
                onDisconnect = onClickDisconnect,
            )
            // The carrier info, lock PIN and contacts cards appear only when connected.
            if (connected) {
                CellColumnCard {
                    // Code 1000 with userOpenStatus 0 selects the none text, and 1000 with any
                    // other status formats the count with remainMsgCountByMonth. A null info or
                    // any other code shows "--".
                    val errorMessage = if (carrierUserInfo != null && carrierUserInfo.code == 1000) {
                        if (carrierUserInfo.userOpenStatus == 0) {
                            stringResource(Res.string.device_setting_carrier_info_none)
                        } else {
                            stringResource(
                                Res.string.device_setting_carrier_info_count,
                                carrierUserInfo.remainMsgCountByMonth,
                            )
                        }
                    } else {
                        "--"
                    }
                    // Has no onClick, so this row ignores taps and shows no arrow; its text sits
                    // right-aligned through ContentText.
                    Cell(
                        icon = Res.drawable.device_setting_carrier_info,
                        title = stringResource(Res.string.device_setting_carrier_info),
                        content = { ContentText(errorMessage) },
                    )
                    Cell(
                        icon = Res.drawable.device_setting_lock_pin,
                        title = stringResource(Res.string.device_setting_lock_pin),
                        showDivider = false,
                        onClick = onClickLockPin,
                    )
                }
                CellColumnCard {
                    Cell(
                        icon = Res.drawable.device_setting_contacts,
                        title = stringResource(Res.string.device_setting_emergency_contacts),
                        showDivider = false,
                        onClick = onClickContact,
                    )
                }
            }
            // This card is shown whether or not the device is connected. In each card only the
            // final cell sets showDivider false.
            CellColumnCard {
                Cell(
                    icon = Res.drawable.device_setting_tips,
                    title = stringResource(Res.string.device_setting_tips),
                    onClick = onClickTips,
                )
                Cell(
                    icon = Res.drawable.device_setting_instructions,
                    title = stringResource(Res.string.device_setting_instructions),
                    onClick = onClickInstructions,
                )
                Cell(
                    icon = Res.drawable.device_setting_weixin,
                    title = stringResource(Res.string.device_setting_weixin),
                    showDivider = false,
                    onClick = onClickWeixin,
                )
            }
            // The firmware update and reset rows are shown only while connected.
            if (connected) {
                CellColumnCard {
                    Cell(
                        icon = Res.drawable.device_setting_update,
                        title = stringResource(Res.string.device_setting_firmware_update),
                        content = {
                            Row(
                                modifier = Modifier.weight(1f).padding(start = 8.dp),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The NEW badge appears only when hasUpdate is true, and the
                                // version text follows it in the same end-aligned row.
                                if (hasUpdate) {
                                    Text(
                                        text = "NEW",
                                        modifier = Modifier.background(
                                            color = Color.Red,
                                            shape = AppShape.RC.cycle,
                                        ).padding(horizontal = 6.dp, vertical = 2.dp),
                                        style = AppText.medium.surface.v10,
                                    )
                                }
                                // weight(1f) on the enclosing row plus single-line ellipsis keeps
                                // a long version label from pushing out the arrow.
                                Text(
                                    text = stringResource(
                                        Res.string.device_setting_firmware_current_version,
                                        firmwareVersion,
                                    ),
                                    modifier = Modifier.padding(start = 8.dp),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = AppText.medium.body.v14,
                                )
                            }
                        },
                        onClick = onClickUpdate,
                    )
                    Cell(
                        icon = Res.drawable.device_setting_reset,
                        title = stringResource(Res.string.device_setting_reset),
                        showDivider = false,
                        onClick = onClickReset,
                    )
                }
            }
            // The change-device row is always present, connected or not.
            CellColumnCard {
                Cell(
                    icon = Res.drawable.device_setting_switch_device,
                    title = stringResource(Res.string.device_setting_switch_device),
                    showDivider = false,
                    onClick = onClickChangeDevice,
                )
            }
            // Adds the navigation bar inset as blank space at the end, so the last card can scroll
            // clear of the system navigation area.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }

        // Drawn after the column, so it sits on top of it. Its background alpha follows progress:
        // transparent at the top and fully white after 48dp of scroll. Its divider shows only when
        // progress is exactly 1.
        NavigationBar(
            title = stringResource(Res.string.home_func_device),
            backgroundColor = Color.White.copy(alpha = progress),
            showDivider = progress == 1f,
            content = DeviceSettingComposables.navigationBarLambda,
        )
    }
}
