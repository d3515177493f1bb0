package unnamed

import android.Manifest
import com.dradebex.cim.stubs.StandInTerminal
import com.dradebex.cim.storage.StartupInitializer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.net.ServerStandIn

/** Connects the app to [terminal] the way the connect screen does (DeviceManager remembers it). */
internal fun connectStandIn(terminal: StandInTerminal): Unit = runBlocking {
    val app = RuntimeEnvironment.getApplication()
    StartupInitializer().create(app)
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    terminal.install(app)
    val found = async(Dispatchers.Default) { StatusRepository.observeScannedDevices().first() }
    terminal.advertise()
    DeviceManager.connect(withTimeout(5_000) { found.await() })
    withTimeout(5_000) { DeviceManager.uiState.first { it == ConnectEvent.Connected } }
}

/** Device settings, lock PIN, factory reset and firmware update against the stand-in terminal and server. */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {
    private val terminal = StandInTerminal()

    @Before
    fun setUp() {
        connectStandIn(terminal)
    }

    @After
    fun tearDown() = BleConnector.clear()

    @Test
    fun lockPinOfFourDigitsIsSetOtherLengthRefused() = runBlocking {
        assertTrue(AsyncActions.instance.setDevicePin("4321"))
        assertFalse(AsyncActions.instance.setDevicePin("12345"))
        assertEquals("4321", terminal.pin)
    }

    @Test
    fun resetClearsTheDeviceAndForgetsIt() = runBlocking {
        terminal.contacts["13900000001"] = "妈妈"
        assertTrue(AsyncActions.instance.factoryResetAndForget())
        assertEquals("", terminal.pin)
        assertTrue(terminal.contacts.isEmpty())
        assertEquals("", RemoteRegistry.secondary.receive().id)
        withTimeout(5_000) { DeviceStatusRepository.connectionState.first { it == ConnectionState.DISCONNECTED } }
        Unit
    }

    @Test
    fun firmwareIsWrittenInChunksWithARetryAfterARefusedChunk() = runBlocking {
        terminal.versionCode = 0
        terminal.nextVersionCode = 2
        terminal.refuseChunks = 1
        StatusRepository.queryVersion()
        terminal.sendStatus()
        withTimeout(5_000) { DeviceStatusRepository.sbiInfoFlow.first { it.model == terminal.model } }
        // A firmware file an earlier run downloaded stays in the firmware folder.
        val earlier = File(AppStorage.rootPath(), "firmware/BD-T1-1.bin").apply { parentFile!!.mkdirs(); writeText("1") }
        UpdateManager.loadUpdate()
        assertEquals(2, UpdateManager.updateState.value?.versionCode)

        val firmware = UpdateManager.resolveUpdate()!!
        assertFalse(firmware.isPatch)
        assertTrue(UpdateManager.writeFirmware(firmware, 256, null))
        assertArrayEquals(File("stubs/net/data/files/BD-T1-2.bin").readBytes(), terminal.firmware)
        assertTrue(earlier.exists())
        val chunks = terminal.received.filter { it.startsWith("CCSUP") }.map { it.split(",")[2] }
        assertEquals(listOf("0", "0", "1", "2"), chunks)
        // The terminal reboots into the new version: the link drops.
        withTimeout(5_000) { DeviceStatusRepository.connectionState.first { it == ConnectionState.DISCONNECTED } }
        Unit
    }

    @Test
    fun coinBalanceOfTheConnectedDeviceAndTheRates() = runBlocking {
        StatusRepository.queryVersion()
        assertEquals(120, withTimeout(5_000) { DeviceRepository.observeCoinInfo().first() }.count)
        assertEquals(listOf("短报文" to 1, "位置上报" to 0, "图片" to 5), DeviceRepository.fetchCoinRates().map { it.title to it.count })
    }

    @Test
    fun realNameAuthAndItsCancellationGoToTheServer() = runBlocking {
        StatusRepository.queryVersion()
        assertTrue(AuthRepository.sendSms("13900000001", AreaCode.defaultValue().code))
        assertEquals("token-SN20260001", AuthRepository.submitRealNameAuth("张三", "11010519491231002X", IDType.CN.code, "13900000001", "86", "CN", "123456"))
        val info = withTimeout(5_000) { DeviceRepository.realNameInfoFlow().first() }
        assertTrue(DeviceRepository.requestCancelAuthCode(info.verifyCode, CertType.fromCode(info.certTypeCode).code))
        assertEquals(listOf("/api/auth/sms", "/api/auth/realname", "/api/device/realname/cancel-code"), server.posts.map { it.first })
        assertEquals(terminal.sn, server.posts[1].second["sn"]?.toString()?.trim('"'))
    }

    companion object {
        private lateinit var server: ServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            val data = File("target/device-jobs-data").apply { deleteRecursively(); File("stubs/net/data").copyRecursively(this) }
            // A paid coin balance on the server stand-in, for these tests only.
            File(data, "api/device/coin/SN20260001.json").writeText("""{"msg": "success", "code": 200, "data": {"title": "SN20260001", "count": 120}}""")
            server = ServerStandIn(data).start()
            System.setProperty("cim.http", server.address)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
