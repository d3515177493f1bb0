package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dedicated-line frames (8006, 8011, 8012, 8013) of PatternRegistrar, read through PatternRegistry. */
@RunWith(RobolectricTestRunner::class)
class PatternRegistrarTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun register() {
            PatternRegistry.registerPatterns()
        }
    }

    /** The one frame the registry decodes from [hex], as Bootstrap does with a BDTCI content. */
    private fun decoded(hex: String): Message =
        PatternRegistry.candidatesFor(hex).flatMap { (make, found) ->
            found.mapNotNull { text -> make().takeIf { it.parse(text) } }
        }.single()

    @Test
    fun outboundFrameIsDecodedWithItsReplyContent() {
        val content = ColorPattern(ColorPattern.ReplyState.S2, 7, true, 305419896,
            ColorPattern.ExtraData(1_700_000_000, 116.4, 39.9))
        val sent = MsgType8013Packet(msgId = "0102030405060708", receiverId = "15001",
            timestampSecond = 1_700_000_000, content = content.toByteArray().toHex(false))

        val frame = decoded(sent.toEncodedString().uppercase()) as MsgType8013Packet

        assertEquals("15001", frame.receiverId)
        assertEquals(1_700_000_000, frame.timestampSecond)
        val reply = ColorPattern().apply { assertTrue(parse(frame.content)) }
        assertEquals(ColorPattern.ReplyState.S2, reply.replyState)
        assertEquals(7, reply.code)
        assertTrue(reply.hasMore)
        assertEquals(305419896L, reply.replyId)
        assertEquals(116.4, reply.extraData!!.longitude, 1e-4)
        assertEquals(39.9, reply.extraData!!.latitude, 1e-4)
        assertTrue(frame.toString().contains("[8.4] 回复ID(replyId)=305419896;"))
        // Content that is not a reply (first digit above 3) prints no section 8.
        assertFalse(sent.copy(content = "4" + "0".repeat(11)).toString().contains("[8]"))
    }

    @Test
    fun chatReceiptAndHeartbeatFramesAreDecoded() {
        val chat = decoded(ChatMessage(msgId = "00000000000000AA", senderId = "15002",
            timestampSecond = 1_700_000_000, firstFrameTimestamp = 1_700_000_000_123L, content = "C4E3BAC3").toHexString()) as ChatMessage
        assertEquals("15002", chat.senderId)
        assertEquals(MessageType.MESSAGE, chat.type)
        assertEquals("C4E3BAC3", chat.content)

        val receipt = decoded(ReceiptMessage(msgId = "00000000000000aa", timestampSecond = 1_700_000_000)
            .toHexString().uppercase()) as ReceiptMessage
        assertEquals("00000000000000aa", receipt.msgId)
        assertEquals(ReceiptStatus.FAIL, receipt.status)

        val beat = decoded(HeartbeatMessage(1_700_000_000, MessageStatus.ERROR).toHexString()) as HeartbeatMessage
        assertEquals(MessageStatus.ERROR, beat.status)
    }

    @Test
    fun cardReceiptWithTextRoundTrips() {
        val sent = CardResponse(cardNumber = 15003, recordId = 0xABC, type = MessageType.OTHER, msg = "收到")
        val read = CardResponse()
        assertEquals(sent.toBytes().size, read.parse(sent.toBytes()))
        assertEquals(sent, read)
    }
}
