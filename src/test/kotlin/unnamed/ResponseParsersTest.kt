package unnamed

import com.renvorix.datelib.toSystemTimeSeconds
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Received frames of the registrar ResponseParsers: one through the start (BDTCI -> Bootstrap), the rest decoded as Bootstrap does. */
@RunWith(RobolectricTestRunner::class)
class ResponseParsersTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun register() = PatternRegistry.registerParsers()
    }

    private fun decoded(hex: String): List<Message> =
        PatternRegistry.candidatesFor(hex).flatMap { (make, found) ->
            found.mapNotNull { text -> make().takeIf { it.parse(text) } }
        }

    @Test
    fun eimTextInAReceivedTciSentenceReachesTheAppDecoded() = runBlocking {
        // As at the start: AppInitializer registers the frames and starts Bootstrap's collection.
        AppInitializer.initialize()
        val sent = EimTextMessage2(1_700_000_000_000, 123456, 654321, LocationType.IF_CAN, GpsFix(116.3974, 39.9093, 50), "你好")
        val next = async(start = CoroutineStart.UNDISPATCHED) {
            Clients.receivedProtocolView.first { it.protocol is EimTextMessage2 }
        }
        val line = ProtocolMessage.sentence("BDTCI,12345,67890,2,120000,2,0,${sent.toHexString()}")
        Clients.queueReceivedBytes("BLE", "test", line.encodeGbk())
        val text = withTimeout(5_000) { next.await() }.protocol as EimTextMessage2
        assertEquals(LocationType.YES, text.withLocationType)
        assertEquals(654321L, text.receiverId)
        assertEquals(116.3974, text.locationData!!.longitude, 1e-6)
        assertEquals("你好", text.content)
    }

    @Test
    fun mailboxFrameReadsItsEightByteLocationAndReceivers() {
        val sent = ReceivedMessageD5(1_700_000_000, GeoLocation2(116.3974, -39.9093), listOf("123456", "7"), 3)
        val mail = decoded(sent.toHexString()).filterIsInstance<ReceivedMessageD5>().single()
        assertEquals(116.3974, mail.location!!.longitude, 1e-6)
        assertEquals(-39.9093, mail.location!!.latitude, 1e-6)
        assertEquals(listOf("123456", "7"), mail.receivers)
        assertEquals(3, mail.code)
    }

    @Test
    fun pictureFrameKeepsItsTimeAndAccounts() {
        val sent = PictureMessage(1_700_000_000_000, 123456, 654321, 2, 1, byteArrayOf(1, 2, 3, 4), byteArrayOf(9, 8, 7))
        assertEquals(sent, decoded(sent.toHexString()).filterIsInstance<PictureMessage>().single())
    }

    @Test
    fun sosBitFieldKeepsSignsAndSubType() {
        val sent = SosMessage(sender = 1001, receiver = 2002, weekSecond = 345678, longitude = -120.5, latitude = 30.25,
            altitude = -12, subType = SosSubType.SUB_TYPE_3, timestampSecond = 1_700_000_000, battery = 80)
        val sos = decoded(sent.toHexString()).filterIsInstance<SosMessage>().single()
        assertEquals(-120.5, sos.longitude, 1e-6)
        assertEquals(30.25, sos.latitude, 1e-6)
        assertEquals(-12, sos.altitude)
        assertEquals(SosSubType.SUB_TYPE_3, sos.subType)
        assertEquals(80, sos.battery)
    }

    @Test
    fun eeFrameLengthChoosesTheRecordListOrTheShortForm() {
        val time = LocalDateTime(2025, 1, 2, 3, 4, 5).toSystemTimestamp()
        val list = LocationListReport(arrayOf(GpsRecord3(time, 116.5, 39.5)), 77).toHexString()
        val report = decoded(list).single() as LocationListReport
        assertEquals(time, report.locationArray.single().timestamp)
        assertEquals(77, report.battery)
        val short = decoded("0001EE" + "AB".repeat(30)).single()
        assertTrue(short is ShortEeMessage)
        assertEquals("AB".repeat(30), (short as ShortEeMessage).data.uppercase())
    }

    @Test
    fun flightDataPacketKeepsCallSignsAndSignedPositions() {
        val item = FlightDynamicItemData(source = 5, callSign = "CA-123", tailNumber = "B-1234", addressCode = 0x780ABC,
            timestampSecond = LocalDateTime(2025, 6, 1, 8, 30, 15).toSystemTimeSeconds(), text = "航班",
            report1DataList = arrayOf(GeoPosition(-45.0, 90.0, 100, 3600, false)))
        val packet = PacketArray()
        assertTrue(packet.parse(PacketArray(arrayOf(item, item.copy(callSign = ""))).toEncodedString()))
        assertEquals(listOf(item, item.copy(callSign = "")), packet.items.toList())
    }
}
