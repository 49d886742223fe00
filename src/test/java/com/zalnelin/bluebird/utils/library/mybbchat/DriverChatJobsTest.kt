/*
 * Drives the order page's driver contact controls against AppHost.standIn. Each test books a ride
 * with a driver assigned, opens the order page, clicks the chat or call control, and then checks
 * the activity started, the messages in the store, or the notification shown. Every test calls
 * assignedOrder first, because it sets the activity and orderId fields that started(), callOptions
 * and dropOff read. Room names come from the order's job_id: grp plus the id for chat and grpCall
 * plus the id for calls. The view helpers walk the whole view tree to find widgets by type.
 */
package com.zalnelin.bluebird.utils.library.mybbchat

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import co.tinode.tinodesdk.Topic
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.modalcontactoptions.ModalContactOptionsFragment
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragment
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailParam
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.PushNotificationListener
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import id.bluebird.chat.screen.message.MessageActivity
import id.bluebird.chat.sdk.Cache
import id.bluebird.chat.sdk.demos.call.CallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.State

/** Chat and internet call with the driver from the order page, in the rooms the chat service gives the order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DriverChatJobsTest {

    /**
     * Set by assignedOrder; started() and callOptions read it, so they must not run before
     * assignedOrder.
     */
    private lateinit var activity: MainActivity
    /**
     * Stays null until assignedOrder books an order, and in that case dropOff updates nothing.
     */
    private var orderId: Long? = null

    /** The trip ends, and its driver is free for the next test's order (the stand-in lives for the whole run). */
    @After
    fun dropOff() {
        // As an @After method this runs even when a test's assertion throws, so a failed test
        // still ends its trip.
        orderId?.let { AppHost.standIn.store.driverUpdate(it, State.DROP_OFF) }
    }

    /** A ride booked at the stand-in with a driver assigned, and its order page showing the driver. */
    private fun assignedOrder(): Pair<Map<String, Any?>, OrderCreatedFragment> {
        AppHost.start()
        val user = AppHost.signIn()
        activity = AppHost.launch().get()
        Screens.reach(activity, R.id.mainFragment)
        // The trailing lambda passes the new order to operator.freeDriver for a REG car; the wait
        // below then requires the order to reach ASSIGNED.
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "bluebird", "category" to "RIDE",
            "payment_method" to "cash", "service_type_id" to 1, "car_type" to "REG", "pickup_address" to "Monumen Nasional",
            "pickup_latitude" to -6.1754, "pickup_longitude" to 106.8272, "dropoff_address" to "Blok M", "trip_fare" to 42000.0)) {
            AppHost.standIn.operator.freeDriver("REG", it)
        }
        // The store returns the order as a map; the cast to Long throws if order_id holds another
        // type.
        orderId = order["order_id"] as Long
        val page = AppHost.open(activity, R.id.orderCreatedFragment, bundleOf("param" to OrderDetailParam(orderId!!, ProductEnum.BLUEBIRD))) as OrderCreatedFragment
        // Blocks until the page's own loaded detail reports ASSIGNED, so the driver badge exists
        // before any test clicks it.
        AppHost.await { page.viewModel.widgetData.data?.orderDetail?.takeIf { it.orderState == OrderStateEnum.ASSIGNED } }
        // The page's own start (its location permission request) is not what the tests look for.
        shadowOf(activity).clearNextStartedActivities()
        return order to page
    }

    /**
     * Reaches through the nested widget bindings to the driver badge, which holds the chat and
     * phone buttons.
     */
    private fun OrderCreatedFragment.driverBadge() = binding.orderDetailWidget.binding.getDriverWidget.binding.driverBadgeWidget.binding

    /**
     * Each call removes one entry from Robolectric's queue of activities the main activity has
     * started, and waits until there is one.
     */
    private fun started() = AppHost.await { shadowOf(activity).nextStartedActivity }

    @Test
    fun chatWithTheDriverOpensTheOrdersChatRoom() {
        val (order, page) = assignedOrder()
        page.driverBadge().btnChat.performClick()
        val chat = started()
        assertEquals(MessageActivity::class.java.name, chat.component!!.className)
        // For job_id 12, the chat topic is grp12 and the call topic is grpCall12; the chat screen
        // receives both as extras.
        assertEquals("grp${order["job_id"]}", chat.getStringExtra("id.bluebird.chat.TOPIC_CHAT"))
        assertEquals("grpCall${order["job_id"]}", chat.getStringExtra("id.bluebird.chat.TOPIC_CALL"))
        assertEquals(order["driver_name"], chat.getStringExtra("id.bluebird.chat.OTHER_NAME_CHAT"))
    }

    @Test
    fun theRidersChatSessionLogsInAndTheOrdersChatGetsTheDriversMessageAndSendsAQuickReply() {
        val (order, page) = assignedOrder()
        // The main screen logged the rider's chat session in: Tinode's login, then the chat service's registration.
        val rider = AppHost.standIn.store.users[order["user_id"]]!!.phone.replaceFirst("+62", "0")
        // The store keys chat users by the phone written with a leading 0 instead of +62, so
        // +62812 becomes 0812; the first value of the pair is the chat user id.
        val tinodeId = AppHost.await { AppHost.standIn.store.chatUsers[rider]?.first }
        // The chat client's own id must be that chat user, so later messages from tinodeId are the
        // rider's.
        assertEquals(Cache.tinode.myId, tinodeId)

        page.driverBadge().btnChat.performClick()
        // Robolectric only records the started intent, so the test builds and runs the chat
        // activity from it.
        val chat = Robolectric.buildActivity(MessageActivity::class.java, started()).setup().get()
        // The title bar, on top, names the driver the rider writes to.
        val title = Views.await { chat.findViewById<Toolbar>(R.id.messages_toolbar).all<TextView>().firstOrNull { it.isShown } }
        assertEquals(order["driver_name"], title.text.toString())
        // Posts a message from usrDriver into the order's chat room.
        AppHost.standIn.chat.say("grp${order["job_id"]}", "usrDriver", "Saya di lobi")
        // single() throws unless the screen holds exactly one ListView.
        val list = chat.window.decorView.all<ListView>().single()
        // The toolbar's bottom edge at or above the list's top edge means the list is not drawn
        // under the title bar.
        assertTrue(chat.findViewById<View>(R.id.messages_toolbar).bottom <= list.top)
        AppHost.await { list.adapter.takeIf { it.count > 0 } }
        // Item 0 is the driver's message, the first one in the room.
        assertEquals("Saya di lobi", (list.adapter.getItem(0) as Topic.Message).content)

        // The chat service's quick replies in use; a touch sends one to the room.
        val quick = AppHost.await { chat.window.decorView.all<Button>().filter { it.parent.parent is HorizontalScrollView }.takeIf { it.isNotEmpty() } }
        // The assertion fixes both the texts of the quick replies and their order.
        assertEquals(listOf("Saya sudah di titik jemput", "Mohon tunggu sebentar"), quick.map { it.text.toString() })
        Views.touch(quick[0])
        // The store records each message as a (sender, text) pair, and the wait ends once the
        // rider's id is paired with the touched reply.
        AppHost.await { AppHost.standIn.store.chatMessages["grp${order["job_id"]}"]?.takeIf { tinodeId to "Saya sudah di titik jemput" in it } }
        // The driver's message lies on the left, the rider's reply on the right.
        val (driverBubble, riderBubble) = Views.await { list.all<TextView>().filter { it.id == R.id.messageBubble && it.width > 0 }.takeIf { it.size == 2 } }
        assertEquals("Saya sudah di titik jemput", riderBubble.text.toString())
        // In a list 1080 px wide, the driver's bubble must start left of 270 and the rider's
        // bubble must end right of 810.
        assertTrue(driverBubble.left < list.width / 4 && riderBubble.right > list.width * 3 / 4 && riderBubble.left > driverBubble.left)
    }

    @Test
    fun anAttachmentPickedInTheChatIsSentToTheOrdersChatRoom() {
        val (order, page) = assignedOrder()
        val tinodeId = AppHost.await { Cache.tinode.myId }
        page.driverBadge().btnChat.performClick()
        val chat = Robolectric.buildActivity(MessageActivity::class.java, started()).setup().get()
        // The button is matched by its content description and a nonzero height, so a copy that is
        // not laid out is skipped.
        Views.touch(Views.await { chat.window.decorView.all<ImageButton>().firstOrNull { it.contentDescription == chat.getString(R.string.attachment) && it.height > 0 } })
        // The attachment sheet offers an image or a file; the image is picked in the phone's picker.
        val sheet = ShadowDialog.getLatestDialog()
        Views.touch(Views.await { sheet.findViewById<View>(R.id.attachImage)?.takeIf { it.isShown && it.height > 0 } })
        // Reads the picker request that the chat started for a result; the next line checks that
        // it asks for any image.
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.intent.action to pick.intent.type)
        // Answers that request with a content URI, as if an image had been picked; the wait below
        // expects a message from the rider in the room as a result.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        AppHost.await { AppHost.standIn.store.chatMessages["grp${order["job_id"]}"]?.takeIf { it.any { (from, _) -> from == tinodeId } } }
    }

    @Test
    fun aQuickMessageTouchedOverATypedDraftIsSentAndTheDraftStaysInTheInput() {
        val (order, page) = assignedOrder()
        val tinodeId = AppHost.await { Cache.tinode.myId }
        page.driverBadge().btnChat.performClick()
        val chat = Robolectric.buildActivity(MessageActivity::class.java, started()).setup().get()
        // The rider has typed a message, then touches a quick message instead.
        val input = chat.window.decorView.all<EditText>().single()
        // The draft is set directly on the screen's only EditText before any quick reply is
        // touched.
        input.setText("Saya pakai baju merah")
        val quick = Views.await { chat.window.decorView.all<Button>().firstOrNull { it.parent.parent is HorizontalScrollView && it.width > 0 } }
        Views.touch(quick)
        AppHost.await { AppHost.standIn.store.chatMessages["grp${order["job_id"]}"]?.takeIf { tinodeId to quick.text.toString() in it } }
        // Sending the quick reply must leave the typed draft in the input.
        assertEquals("Saya pakai baju merah", input.text.toString())
    }

    /**
     * Flattens a view tree depth first, each view before its children, so a layout holding a
     * toolbar and a list yields the layout, the toolbar, the toolbar's children, the list, and
     * then the list's children.
     */
    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    /**
     * The reified type parameter lets filterIsInstance check T at run time, which requires the
     * function to be inline.
     */
    private inline fun <reified T : View> View.all(): List<T> = views().filterIsInstance<T>()

    @Test
    fun aChatTokenTheServiceNoLongerTakesIsRenewedAndTheChatStillOpens() {
        val (order, page) = assignedOrder()
        // The chat service's tokens ran out.
        AppHost.standIn.store.chatTokens.clear()
        page.driverBadge().btnChat.performClick()
        assertEquals("grp${order["job_id"]}", started().getStringExtra("id.bluebird.chat.TOPIC_CHAT"))
        // The token cached after the click is one the store now holds, so the chat renewed it
        // instead of reusing the old one.
        assertTrue(Cache.getToken().token in AppHost.standIn.store.chatTokens)
    }

    @Test
    fun theDriversMessageInTheOpenedChatIsNotifiedAndItsTapOpensThatChat() {
        val (order, page) = assignedOrder()
        page.driverBadge().btnChat.performClick()
        // Waits for the chat screen to start, so the push below arrives while that chat is open;
        // its intent is not checked.
        started()
        val app = activity.application
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The push names the order's chat topic and the driver as sender, with seq 3, and its
        // content is the text the notification must show.
        Robolectric.setupService(PushNotificationListener::class.java).onMessageReceived(RemoteMessage.Builder("app").addData("message",
            """{"what":"msg","topic":"grp${order["job_id"]}","fullname":"${order["driver_name"]}","xfrom":"grpCall${order["job_id"]}","content":"Saya di lobi","seq":"3"}""").build())
        AppHost.idle()
        // single() requires exactly one posted notification.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Saya di lobi", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Robolectric keeps the intent wrapped by the notification's PendingIntent, so the test
        // can check that a tap opens the chat on the same topic.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MessageActivity::class.java.name, tap.component!!.className)
        assertEquals("grp${order["job_id"]}", tap.getStringExtra("id.bluebird.chat.TOPIC_CHAT"))
    }

    /** The order page's call control, as a user who lets the app make calls: the contact options' rows once the order's room is known. */
    private fun callOptions(page: OrderCreatedFragment): RecyclerView {
        // Granted before the click, so the phone control follows the path for a user who allows
        // calls.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        page.driverBadge().btnPhone.performClick()
        // The sheet sits two fragment managers deep: a BottomSheetDialogWidget among the page's
        // child fragments holds the contact options fragment.
        val options = AppHost.await {
            page.childFragmentManager.fragments.filterIsInstance<BottomSheetDialogWidget>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ModalContactOptionsFragment>().firstOrNull()
        }
        // The chat service's room for the order allows a call over the internet: two options, the internet first.
        return AppHost.await { options.binding.contactMethodList.takeIf { it.adapter?.itemCount == 2 && it.childCount == 2 } }
    }

    @Test
    fun anInternetCallToTheDriverOpensTheCallScreenOnTheOrdersCallRoom() {
        val (order, page) = assignedOrder()
        // Row 0 is the internet call, and touching it must start the call screen on the order's
        // call topic.
        Views.touch(callOptions(page).getChildAt(0))
        val call = started()
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        assertEquals("grpCall${order["job_id"]}", call.getStringExtra("id.bluebird.chat.TOPIC_CALL"))
    }

    @Test
    fun aCellularCallDialsTheDriversPhone() {
        val (order, page) = assignedOrder()
        // Row 1 is the cellular option, which must start ACTION_CALL with a tel: URI for the
        // driver's phone.
        Views.touch(callOptions(page).getChildAt(1))
        val call = started()
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:${order["driver_phone"]}", call.dataString)
    }
}
