package com.zalnelin.bluebird.utils.library.mybbchat

import com.peldavik.qiscusmultichannel.MultichannelWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.pages.accountmanagement.AccountManagementFragment
import com.zalnelin.bluebird.utils.PushNotificationListener
import com.zalnelin.bluebird.utils.UserUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chat session of the signed-in user: its push token (at the customer-service chat and the driver chat), and its end at sign-out (a JVM of its own: signing out clears the app's user). */
@RunWith(RobolectricTestRunner::class)
class ChatSessionJobsTest {

    @Test
    fun aNewPushTokenGoesToTheCustomerServiceChatAndSigningOutEndsTheChatSession() {
        AppHost.start()
        val rider = AppHost.signIn().phone.replaceFirst("+62", "0")
        val activity = AppHost.launch().get()
        AppHost.await { UserUtil.user }
        // The driver chat's session has logged in (the main screen starts it).
        val tinodeId = AppHost.await { AppHost.standIn.store.chatUsers[rider]?.first?.takeIf { it in AppHost.standIn.chat.sessions } }
        val core = MultichannelWidget.instance.core
        Robolectric.setupService(PushNotificationListener::class.java).onNewToken("fcm-token-7")
        AppHost.await { core.deviceToken?.takeIf { it == "fcm-token-7" } }
        AppHost.await { AppHost.standIn.store.chatDeviceTokens[rider]?.takeIf { it == "fcm-token-7" } }

        (AppHost.open(activity, R.id.accountManagementFragment) as AccountManagementFragment).viewModel.logout()
        AppHost.await { true.takeIf { core.deviceToken == null && !core.isLoggedIn && tinodeId !in AppHost.standIn.chat.sessions } }
    }
}
