package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Ocean760 frames of MessageMatchers and the 0xFB frame of FbRulesKt, read through PatternRegistry as Bootstrap reads them. */
@RunWith(RobolectricTestRunner::class)
class MessageMatchersTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun register() {
            PatternRegistry.registerMessagePatterns()
            PatternRegistry.registerFbRule()
        }
    }

    private inline fun <reified T : Message> parsed(hex: String): T =
        PatternRegistry.candidatesFor(hex).map { (make, found) -> make() to found.single() }
            .single { it.first is T }.let { (frame, text) -> frame.also { assertTrue(frame.parse(text)) } as T }

    @Test
    fun forwardedSelfCheckCarriesTheBuoyConfigAndRelays() {
        val check = DeviceSelfCheckFCC5(
            isMock = true, sdCardStatus = false, depth = arrayOf(2.5f, 0f, 12f), temperature = 25.3,
            timestamp = 1_700_000_000_000, runTime = 3600,
            configFileData = BuoyConfig(buoyType = BuoyType.C, buoyNumber = 7, collectMode = CollectMode.MODE_3,
                cycleDuration = 60, powerConfig = PowerRelayState(rail12V1 = true, rail5V4 = true), deviceNumber = 0x12345678),
        )
        val hex = CardDataPacket(cardId = 4_000_000_001, data = check).apply { messageId = 9 }.toHexString()

        val card = parsed<CardDataPacket>(hex)
        assertEquals(9, card.messageId)
        assertEquals(4_000_000_001, card.cardId)
        assertEquals(check, card.data)
        assertEquals(0x12345678L, card.data.configFileData.deviceNumber)
        assertEquals(PowerRelayState(rail12V1 = true, rail5V4 = true), card.data.configFileData.powerConfig)
    }

    @Test
    fun db11ReadsItsHeadAndEachRecord() {
        val record = BuoyData(buoyType = BuoyType.B, buoyNumber = 3, index = 12, timestamp = 1_700_000_000_000, temperature = 18.5)
        val hex = "CCDB11420302" + "0102030405060A" + record.toByteArray().toHex() + record.toByteArray().toHex()

        val frame = parsed<Db11Message>(hex)
        assertTrue(frame.isMock)
        assertEquals(BuoyType.B, frame.buoyType)
        assertEquals(CollectMode.MODE_2, frame.collectMode)
        assertEquals("0102030405060A", frame.info)
        assertEquals(2, frame.records.size)
        assertEquals(12, frame.records[1].index)
        assertArrayEquals(hex.hexToBytes(), frame.toByteArray())
    }

    @Test
    fun buoyInfoAndTimeoutFramesReadBackWhatWasWritten() {
        for (mock in listOf(false, true)) {
            val info = BuoyInfoPacket(isMock = mock, timestamp = 1_700_000_000_000, buoyType = BuoyType.B, buoyNumber = 3)
            assertEquals(info, parsed<BuoyInfoPacket>(info.toHexString()))
            val report = BuoyReport(isMock = mock, timestamp = 1_700_000_000_000, buoyType = BuoyType.C, buoyNumber = 200)
            assertEquals(report, parsed<BuoyReport>(report.toHex()))
        }
        val record = BuoyData(buoyType = BuoyType.B, buoyNumber = 3, index = 12, timestamp = 1_700_000_000_000, temperature = 18.5)
        val latest = BuoyMessage(cardNumber = 123_456_789, buoyType = BuoyType.B, dataRaw = record.toByteArray().toHex())
        assertEquals(latest, parsed<BuoyMessage>(latest.toHexString()))
    }

    @Test
    fun fbFrameCarriesItsSenderAndEachSubCommand() {
        val sent = SolarFishBoatPacketData(
            needReply = true, msgId = 5, sender = "15678",
            array = arrayOf(
                PacketC9(ByteArray(19) { it.toByte() }), DeviceStatusPacket(true), FunctionTypeCode(),
                PacketC101(arrayOf(1, 65535)), WarningReport(arrayOf(WarningEvent.BIT_0, WarningEvent.BIT_15), true, "台风"),
            ),
        )
        assertEquals(sent, parsed<SolarFishBoatPacketData>(sent.toHexString()))
    }
}
