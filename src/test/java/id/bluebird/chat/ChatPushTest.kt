/*
 * Feeds chat push payloads into the notification handlers under Robolectric and checks which
 * screen starts, with which extras, or which error comes back. The payload is JSON text under the
 * "message" key, either as an Intent extra or as a RemoteMessage data entry. open() runs
 * handleIntentNotifDataBirdtalk against a plain host activity, then pops the next activity started
 * from it through the shadow. Each call therefore sees only the starts made since the previous
 * one. setUp assigns the shared BtalkApp.appContext and builds a fresh host activity before every
 * test.
 */
package id.bluebird.chat

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import id.bluebird.chat.methods.ErrorBirdtalkData
import id.bluebird.chat.methods.handleIntentNotifDataBirdtalk
import id.bluebird.chat.screen.message.MessageActivity
import id.bluebird.chat.screen.message.MessagePartnerActivity
import id.bluebird.chat.sdk.app.BtalkApp
import id.bluebird.chat.sdk.services.BBFirebaseMessagingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatPushTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        BtalkApp.appContext = ApplicationProvider.getApplicationContext()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Only the "message" extra is set, holding the raw JSON text; the same key carries the payload
     * in the RemoteMessage tests below.
     */
    private fun pushIntent(json: String) = Intent().putExtra("message", json)

    /**
     * Pairs the next started intent (null when nothing started) with whatever the error callback
     * received, which stays null unless the handler calls it.
     */
    private fun open(json: String): Pair<Intent?, ErrorBirdtalkData?> {
        var error: ErrorBirdtalkData? = null
        handleIntentNotifDataBirdtalk(activity, pushIntent(json)) { error = it }
        return shadowOf(activity).nextStartedActivity to error
    }

    @Test
    fun tappingAChatPushOpensTheChatOfItsTopic() {
        // A "msg" event maps topic to TOPIC_CHAT, xfrom to TOPIC_CALL, fullname to OTHER_NAME_CHAT
        // and order_id to ORDER_ID; xfrom_user_id is sent but not asserted.
        val (started, error) = open(
            """{"what":"msg","topic":"grpOrder1","fullname":"Budi","xfrom":"grpCall1","order_id":"J-1","xfrom_user_id":"0812"}"""
        )
        assertNull(error)
        assertEquals(MessageActivity::class.java.name, started!!.component!!.className)
        assertEquals("grpOrder1", started.getStringExtra("id.bluebird.chat.TOPIC_CHAT"))
        assertEquals("grpCall1", started.getStringExtra("id.bluebird.chat.TOPIC_CALL"))
        assertEquals("Budi", started.getStringExtra("id.bluebird.chat.OTHER_NAME_CHAT"))
        assertEquals("J-1", started.getStringExtra("id.bluebird.chat.ORDER_ID"))
    }

    @Test
    fun thePushTypeWinsOverItsTopicAndOnlyAPartnerTypeOpensAScreen() {
        // Type DA12 opens the partner screen even though a topic is also present.
        assertEquals(
            MessagePartnerActivity::class.java.name,
            open("""{"type":"DA12","topic":"grpOrder1"}""").first!!.component!!.className
        )
        // An unknown type with the same topic starts nothing; the earlier intent was already
        // popped, so null here means this call made no start.
        assertNull(open("""{"type":"XX","topic":"grpOrder1"}""").first)
    }

    @Test
    fun aPushWithoutChatDataReportsAnErrorAndOpensNothing() {
        var error: ErrorBirdtalkData? = null
        // An empty Intent has no "message" extra, so the handler reports this exact error text and
        // starts no activity.
        handleIntentNotifDataBirdtalk(activity, Intent()) { error = it }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("There is no data from intent notification", error!!.errorMessage)
    }

    @Test
    fun onlyPushesWithAChatEventOrThePartnerTypeBelongToTheChat() {
        // Each push has sender "app" and a single data entry holding the payload under "message".
        fun push(json: String) = RemoteMessage.Builder("app").addData("message", json).build()
        assertTrue(BBFirebaseMessagingUtil.isBBChat(push("""{"what":"msg","topic":"grpOrder1"}""")))
        assertTrue(BBFirebaseMessagingUtil.isBBChat(push("""{"type":"DA12"}""")))
        // A non-partner type, text that is not JSON, and a push without a "message" entry are all
        // rejected, and none of them throws.
        assertFalse(BBFirebaseMessagingUtil.isBBChat(push("""{"type":"promo"}""")))
        assertFalse(BBFirebaseMessagingUtil.isBBChat(push("not json")))
        assertFalse(BBFirebaseMessagingUtil.isBBChat(RemoteMessage.Builder("app").addData("title", "Promo").build()))
    }
}
