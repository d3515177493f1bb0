package com.dradebex.cim

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDestination.Companion.hasRoute
import com.dradebex.cim.stubs.StandInTerminal
import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.net.ServerStandIn
import unnamed.ConnectionState
import unnamed.DeviceStatusRepository
import unnamed.Res
import unnamed.clickText
import unnamed.back_to_device
import unnamed.device_setting_carrier_info_count
import unnamed.device_setting_firmware_current_version
import unnamed.device_setting_firmware_update
import unnamed.device_update_update_now
import unnamed.home_func_device
import unnamed.text_sure
import java.io.File

/**
 * From the start: connect, enter the lock PIN, the terminal drops the link and the app reconnects, tap 设备管理;
 * the page shows the terminal and its quota.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingStartTest {
    @Test
    fun deviceSettingsShowTheTerminalAndItsQuota() {
        val terminal = StandInTerminal()
        val activity = agreeAndConnect(terminal)
        // A paid account on the server stand-in, for this test only.
        val data = File("target/device-setting-data").apply { deleteRecursively(); mkdirs() }
        File(data, "carrier.json").writeText("""{"${terminal.imsi}": {"userOpenStatus": 1, "remainMsgCountByMonth": 42}}""")
        val server = ServerStandIn(data).start()
        System.setProperty("cim.http", server.address)
        try {
            ScreenTree.nodes(activity).last { SemanticsActions.SetText in it.config }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(terminal.pin))
            ScreenTree.settle(300)
            clickText(activity, runBlocking { getString(Res.string.text_sure) })
            ScreenTree.settle(2_000)
            // The terminal drops the link and the app, on home, reconnects on its own.
            terminal.reboot()
            ScreenTree.settle(1_000)
            repeat(50) {
                if (DeviceStatusRepository.connectionState.value != ConnectionState.CONNECTED) {
                    terminal.advertise(waitMs = 0)
                    ScreenTree.settle(200)
                }
            }
            ScreenTree.settle(3_000)
            clickText(activity, runBlocking { getString(Res.string.home_func_device) })
            ScreenTree.settle(3_000)

            assertTrue(currentDestination().hasRoute<Routes.DeviceSetting>())
            val texts = ScreenTree.texts(activity)
            assertTrue(texts.toString(), texts.contains(runBlocking { getString(Res.string.device_setting_firmware_current_version, "1.0.3(${terminal.versionCode})") }))
            assertTrue(texts.contains(terminal.sn))
            assertTrue(texts.contains("${terminal.battery}%"))
            assertTrue(texts.contains(runBlocking { getString(Res.string.device_setting_carrier_info_count, 42) }))
            assertTrue(terminal.clock > 0)
        } finally {
            ScreenTree.finish()
            server.stop()
        }
    }
}

/** From 设备管理, a firmware update that fails offers the way back to the device page. */
@RunWith(RobolectricTestRunner::class)
class DeviceUpdateStartTest {
    @Test
    fun aFailedFirmwareUpdateGoesBackToTheDevicePage() {
        // An older terminal whose flash refuses every chunk.
        val terminal = StandInTerminal().apply { versionCode = 1; version = "V1.0.1"; refuseChunks = Int.MAX_VALUE }
        val activity = agreeAndConnect(terminal)
        val data = File("target/device-update-data").apply { deleteRecursively(); File("stubs/net/data").copyRecursively(this) }
        val server = ServerStandIn(data).start()
        System.setProperty("cim.http", server.address)
        fun click(text: StringResource) = clickText(activity, runBlocking { getString(text) })
        try {
            ScreenTree.nodes(activity).last { SemanticsActions.SetText in it.config }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(terminal.pin))
            ScreenTree.settle(300)
            click(Res.string.text_sure)
            ScreenTree.settle(2_000)
            click(Res.string.home_func_device)
            ScreenTree.settle(3_000)
            click(Res.string.device_setting_firmware_update)
            ScreenTree.settle(3_000)
            click(Res.string.device_update_update_now)
            ScreenTree.settle(10_000)

            click(Res.string.back_to_device)
            ScreenTree.settle(2_000)
            assertTrue(currentDestination().hasRoute<Routes.DeviceSetting>())
        } finally {
            ScreenTree.finish()
            server.stop()
        }
    }
}
