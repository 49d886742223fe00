/*
 * Runs the driver chat screen end to end against a MockWebServer that upgrades one request to a
 * WebSocket. The server listener queues every JSON frame the app sends into fromApp, answers it
 * with a ctrl frame carrying the same id and code 200, and exposes its socket through serverSocket
 * so a test can push frames to the app. setUp connects the shared Cache.tinode client and consumes
 * the "hi" handshake, so each test's queue holds only its own requests. tearDown invalidates the
 * cache and shuts the server down.
 */
package id.bluebird.chat.screen.message

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import id.bluebird.chat.BirdTalk
import id.bluebird.chat.R
import id.bluebird.chat.sdk.Cache
import id.bluebird.chat.sdk.app.BtalkApp
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The chat with the driver, against a local Tinode socket that acknowledges every request. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    /**
     * Only one response is enqueued, so the server accepts a single upgrade and each test gets one
     * connection.
     */
    private val server = MockWebServer()
    /**
     * Frames are added on the OkHttp socket thread and taken on the test thread, which is why
     * blocking queues are used.
     */
    private val fromApp = LinkedBlockingQueue<JSONObject>()
    private val serverSocket = LinkedBlockingQueue<WebSocket>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        BtalkApp.appContext = app
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                serverSocket.add(webSocket)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // A close from the app is answered with the same code, so the close handshake can
                // complete.
                webSocket.close(code, null)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = JSONObject(text)
                fromApp.add(message)
                // Each frame is an object with a single key naming the request, such as "hi",
                // "sub" or "pub". Its inner "id" is echoed back so the client can match the reply;
                // optString yields "" when there is no id.
                val id = message.getJSONObject(message.keys().next()).optString("id")
                webSocket.send(JSONObject().put("ctrl", JSONObject().put("id", id).put("code", 200)).toString())
            }
        }))
        server.start()
        val connected = CountDownLatch(1)
        // The first handler runs on success. The second, empty one swallows a failure, which then
        // shows up as the await below returning false after 5 seconds.
        Cache.tinode.connect("${server.hostName}:${server.port}", false).thenApply({ connected.countDown() }, {})
        assertTrue(connected.await(5, TimeUnit.SECONDS))
        // The handshake is taken here so that later polls return only the test's own requests.
        assertEquals("hi", fromApp.take().keys().next())
    }

    @After
    fun tearDown() {
        Cache.invalidate()
        server.shutdown()
    }

    /**
     * Depth-first flattening: the view comes first, then each child's subtree in order; a view
     * that is not a ViewGroup yields just itself.
     */
    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    private inline fun <reified T : View> View.all(): List<T> = views().filterIsInstance<T>()

    @Test
    fun theDriverChatShowsTheRoomsMessagesAndSendsWhatIsTyped() {
        // toMessageScreen starts the activity through the app context; that intent is then
        // replayed into Robolectric to build the real activity.
        BirdTalk.toMessageScreen(app, "Budi", "grpOrder1", "grpCall1", true)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().get()
        assertEquals("Budi", activity.title)

        // Opening the chat subscribes to the room, asking for its recent messages.
        val sub = fromApp.poll(5, TimeUnit.SECONDS)!!.getJSONObject("sub")
        assertEquals("grpOrder1", sub.getString("topic"))
        // The subscription asks for at most 24 recent messages.
        assertEquals(24, sub.getJSONObject("get").getJSONObject("data").getInt("limit"))

        // The server pushes a data frame with seq 7 as if the driver had written it; it arrives on
        // the socket thread, not the main thread.
        serverSocket.take().send(
            """{"data":{"topic":"grpOrder1","from":"usrDriver","seq":7,"content":"Saya sudah di lobi"}}"""
        )
        val root = activity.window.decorView
        val list = root.all<ListView>().single()
        // The message reaches the list asynchronously. The loop runs posted main-looper work and
        // sleeps until the adapter has an item or 5 seconds pass.
        val deadline = System.currentTimeMillis() + 5000
        while (list.adapter.count == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Saya sudah di lobi", (list.adapter.getItem(0) as co.tinode.tinodesdk.Topic.Message).content)

        root.all<EditText>().single().setText("Baik, saya turun")
        // The screen has several buttons, so the one labelled action_send_now is picked.
        root.all<Button>().single { it.text == activity.getString(R.string.action_send_now) }.performClick()
        val pub = fromApp.poll(5, TimeUnit.SECONDS)!!.getJSONObject("pub")
        assertEquals("grpOrder1", pub.getString("topic"))
        assertEquals("Baik, saya turun", pub.getString("content"))
        // After sending, the input field is expected to be empty.
        assertEquals("", root.all<EditText>().single().text.toString())
    }
}
