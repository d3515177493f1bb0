package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RetryHelperTest {
    @Test
    fun stopsAtTheFirstResultAndGivesNullWhenAllTriesFail() = runBlocking {
        var calls = 0
        assertEquals("ok", RetryHelper.retry(5, 1) { calls++; if (calls == 3) "ok" else null })
        assertEquals(3, calls)
        calls = 0
        assertNull(RetryHelper.retry(4, 1) { calls++; null })
        assertEquals(4, calls)
    }
}
