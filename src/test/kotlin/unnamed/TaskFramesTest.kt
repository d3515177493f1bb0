package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Task frames of the 594A4759 protocol (ValidatorFactory), found through PatternRegistry. */
@RunWith(RobolectricTestRunner::class)
class TaskFramesTest {
    private fun decoded(hex: String): Message {
        val (factory, texts) = PatternRegistry.candidatesFor(hex).single()
        return factory().also { assertTrue(it.parse(texts.single())) }
    }

    @Test
    fun taskWithACircleRegionIsDecodedThroughTheRegistry() {
        PatternRegistry.registerValidatorPatterns()
        val sent = TaskMessage3(
            taskNumber = TaskNumber(2024, 5, 17, 3),
            time = 1_700_000_000,
            region = CircleRegion(113.25, 23.125, 1500),
            content = "集结"
        ).apply { id = 42; sequence = 7L }

        val task = decoded(sent.toByteArray().toHex()) as TaskMessage3

        assertEquals(sent, task)
        assertEquals(42, task.id)
        assertEquals(7L, task.sequence)
        assertEquals(CircleRegion(113.25, 23.125, 1500), task.region)
        assertEquals("任务编号:2024-5-17:3", task.taskNumber.toString())
    }

    @Test
    fun cardListBranchAndBrokenCheckByte() {
        PatternRegistry.registerValidatorPatterns()
        val sent = TaskMessage3(time = 1_700_000_000, userCards = listOf(1234567, 42), content = "撤离")
        val hex = sent.toByteArray().toHex()
        assertEquals(listOf(1234567, 42), (decoded(hex) as TaskMessage3).userCards)

        // The last byte is the XOR of all before it: a changed byte fails the parse.
        val broken = hex.dropLast(2) + (hex.takeLast(2).toInt(16) xor 1).toHexString(1)
        assertFalse(TaskMessage3().parse(broken))
        // A frame of another operation code is not read as this one.
        assertFalse(CancelTaskMessage().parse(hex))
    }

    @Test
    fun analysisTextsEachFollowTheirLengthByte() {
        PatternRegistry.registerValidatorPatterns()
        val sent = TaskPacket(TaskNumber(2024, 5, 17, 3), 1_700_000_000, "完成", "", "两台")
        assertEquals(sent, decoded(sent.toByteArray().toHex()))
    }
}
