/*
 * Opens the partner chat from a PartnerResponse and checks the page it loads and where the token
 * goes. The loaded URL is the partner URL with partnerType, bookingCode (the order id "ord-9") and
 * cameraEnabled appended as query parameters. The auth token is evaluated as JavaScript only when
 * a page on the partner's address starts. It is not evaluated when a page on another host starts.
 */
package id.bluebird.chat.screen.message

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import id.bluebird.chat.methods.toMessagePartnerScreen
import id.bluebird.chat.model.responses.PartnerResponse
import id.bluebird.chat.sdk.app.BtalkApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagePartnerActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun thePartnerChatOpensThePartnersPageAndHandsTheTokenOnlyToThatPage() {
        BtalkApp.appContext = app
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        toMessagePartnerScreen(caller, PartnerResponse("p1", "ord-9", "tok-1", "https://partner.example/chat"))
        val activity = Robolectric.buildActivity(MessagePartnerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val web = shadowOf(activity.webView)

        assertEquals("https://partner.example/chat?partnerType=bluebird&bookingCode=ord-9&cameraEnabled=true", web.lastLoadedUrl)

        // A page on another host starts, and no script is evaluated.
        web.webViewClient.onPageStarted(activity.webView, "https://elsewhere.example/chat", null)
        assertNull(web.lastEvaluatedJavascript)
        // The partner's address with a different query still gets the token script.
        web.webViewClient.onPageStarted(activity.webView, "https://partner.example/chat?x=1", null)
        assertTrue(web.lastEvaluatedJavascript.contains("authToken: \"tok-1\""))
    }
}
