package unnamed

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.net.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class HttpApiTest {

    @Test
    fun errorCodeBecomesApiException() = runBlocking {
        val error = HttpApi.postCarrierUserInfo("460000000000000", "860000000000001").exceptionOrNull()
        assertTrue("$error", error is ApiException && error.code == 404)
    }

    @Test
    fun appVersionByPlatform() = runBlocking {
        assertEquals(2, HttpApi.fetchAppVersion("android").getOrThrow().versionCode)
    }

    @Test
    fun relayStoresTheMailAndItsAttachment() = runBlocking {
        val log = "line 1\nline 2".encodeToByteArray()
        assertEquals(true, EmailSender.sendEmail("feedback@support.example", "subject", "text<br/>", "logs-1.log", log, null).getOrThrow())
        val mail = server.mails.last()
        assertEquals("text<br/>", mail.fields["content"])
        assertEquals("logs-1.log", mail.fileName)
        assertTrue(log.contentEquals(mail.file))
    }

    @Test
    fun firmwareInfoByModelAndDownload() = runBlocking {
        val info = FirmwareService.fetchLatestVersion("BD-T1")!!
        val path = File(dataDir, "download/fw.bin").path
        assertTrue(FirmwareService.downloadToFile(info.url, path))
        assertTrue(File("stubs/net/data/files/BD-T1-2.bin").readBytes().contentEquals(File(path).readBytes()))
    }

    companion object {
        private lateinit var server: ServerStandIn
        private val dataDir = File("target/stand-in-data")

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ServerStandIn(File("stubs/net/data").copyRecursively(dataDir.also { it.deleteRecursively() }).let { dataDir }).start()
            System.setProperty("cim.http", server.address)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
