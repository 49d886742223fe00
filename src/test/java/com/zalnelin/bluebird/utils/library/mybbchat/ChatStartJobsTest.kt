package com.zalnelin.bluebird.utils.library.mybbchat

import com.peldavik.qiscusmultichannel.MultichannelWidget
import com.zalnelin.bluebird.start.AppHost
import id.bluebird.chat.sdk.Cache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat SDKs' start with the app (a JVM of its own: the chat keeps its token and client for the process). */
@RunWith(RobolectricTestRunner::class)
class ChatStartJobsTest {

    @Test
    fun theChatStartsWithTheApp() {
        AppHost.start()
        // The chat service gave the organisation's client a token, which the chat keeps for its calls.
        val token = AppHost.await { Cache.getToken().token?.takeIf { it.isNotEmpty() } }
        assertTrue(token in AppHost.standIn.store.chatTokens)
        assertEquals("YOUR_PELDAVIK_APP_ID", MultichannelWidget.instance.core.appId)
    }
}
