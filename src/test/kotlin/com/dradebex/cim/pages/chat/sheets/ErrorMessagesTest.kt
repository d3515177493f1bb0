package com.dradebex.cim.pages.chat.sheets

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Res
import unnamed.SendResult
import unnamed.sendMessageFailTips
import unnamed.sendMessageFailTips15
import unnamed.sendMessageFailTips2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorMessagesTest {
    @Test
    fun eachRefusalLabelOfTheTerminalGetsItsOwnText() = runBlocking {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        fun textOf(label: String) = runBlocking {
            getString(ErrorMessages.label((SendResult.fromMessage(label) as SendResult.SendError).code))
        }

        assertEquals(getString(Res.string.sendMessageFailTips2), textOf("Insufficient-Credit"))
        assertEquals(getString(Res.string.sendMessageFailTips15), textOf("SMS-Register-Failed"))
        // An unlisted label falls back to the general failure text.
        val general = getString(Res.string.sendMessageFailTips)
        assertEquals(general, textOf("Something-Else"))
        assertNotEquals(general, textOf("Account-Abnormal"))
    }
}
