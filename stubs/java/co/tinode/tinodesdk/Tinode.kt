// Stand-in for the Tinode chat client (co.tinode.tinodesdk), which Maven Central does not serve:
// the members the chat SDK calls, written from its callers. It speaks Tinode's JSON messages
// ({"hi"}, {"login"}, {"sub"}, {"pub"}, {"note"} out; {"ctrl"}, {"data"}, {"info"} in) over an
// OkHttp WebSocket at ws(s)://host/v0/channels.
package co.tinode.tinodesdk

import co.tinode.tinodesdk.model.ServerMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

open class Tinode(private val appName: String, private val apiKey: String) {

    /** The logged-in user's id ("usr..."), null before a successful login. */
    var myId: String? = null
        private set
    var deviceToken: String? = null
        private set
    private var socket: WebSocket? = null
    private val client = OkHttpClient()
    private val topics = ConcurrentHashMap<String, Topic<*, *, *, *>>()
    private val pending = ConcurrentHashMap<String, PromisedReply<ServerMessage<*, *, *, *>>>()
    private val nextId = AtomicInteger(100)

    val isConnected: Boolean get() = socket != null

    /** Opens the socket and says hello; the reply resolves when the server answers the "hi". */
    fun connect(host: String, tls: Boolean): PromisedReply<ServerMessage<*, *, *, *>> {
        val url = "${if (tls) "wss" else "ws"}://$host/v0/channels?apikey=$apiKey"
        socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) = dispatch(JSONObject(text))
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(t)
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop(IllegalStateException(reason))
        })
        return send("hi", JSONObject().put("ver", "0.22").put("ua", appName).apply { deviceToken?.let { put("dev", it) } })
    }

    fun disconnect() {
        socket?.close(1000, null)
        drop(IllegalStateException("disconnected"))
    }

    /** Logs in with the given scheme ("basic", "token", "rest"); on success [myId] is set. */
    fun login(scheme: String, secret: String): PromisedReply<ServerMessage<*, *, *, *>> =
        send("login", JSONObject().put("scheme", scheme).put("secret", secret)).thenApply { msg ->
            myId = msg.ctrl?.optJSONObject("params")?.optString("user")
            msg
        }

    fun newTopic(name: String, listener: Topic.Listener<*, *, *, *>?): Topic<*, *, *, *> {
        check(!topics.containsKey(name)) { "Topic '$name' is already registered" }
        @Suppress("UNCHECKED_CAST")
        return ComTopic<Any>(this, name, listener as Topic.Listener<Any, Any, Any, Any>?).also { topics[name] = it }
    }

    fun getTopic(name: String?): Topic<*, *, *, *>? = name?.let { topics[it] }

    /** A push told of a new message: the topic's last seq moves on; the socket is opened when asked. */
    fun oobNotification(data: Map<String, String>, authToken: String?, keepConnection: Boolean) {
        val topic = getTopic(data["topic"]) ?: return
        if (data["what"] == "msg") data["seq"]?.toIntOrNull()?.let { topic.noteServerSeq(it) }
        if (keepConnection && socket == null) topic.listener?.onOnline(false)
    }

    /** Sends the push token to the server now when connected, else with the next "hi". */
    fun setDeviceToken(token: String) {
        deviceToken = token
        if (socket != null) send("hi", JSONObject().put("ver", "0.22").put("dev", token))
    }

    internal fun send(what: String, body: JSONObject): PromisedReply<ServerMessage<*, *, *, *>> {
        val reply = PromisedReply<ServerMessage<*, *, *, *>>()
        val ws = socket ?: return reply.also { it.reject(IllegalStateException("Not connected")) }
        val id = nextId.incrementAndGet().toString()
        if (what != "note") pending[id] = reply
        ws.send(JSONObject().put(what, body.put("id", id)).toString())
        if (what == "note") reply.resolve(ServerMessage<Any, Any, Any, Any>(null, null))
        return reply
    }

    private fun dispatch(json: JSONObject) {
        json.optJSONObject("ctrl")?.let { ctrl ->
            val reply = pending.remove(ctrl.optString("id")) ?: return
            if (ctrl.optInt("code") in 200..299) {
                reply.resolve(ServerMessage<Any, Any, Any, Any>(ctrl, null))
            } else {
                reply.reject(ServerResponseException(ctrl.optInt("code"), ctrl.optString("text")))
            }
        }
        json.optJSONObject("data")?.let { data -> topics[data.optString("topic")]?.routeData(data) }
        json.optJSONObject("info")?.let { info -> topics[info.optString("topic")]?.routeInfo(info) }
    }

    private fun drop(t: Throwable) {
        socket = null
        pending.values.forEach { it.reject(t) }
        pending.clear()
        topics.values.forEach { it.listener?.onOnline(false) }
    }

    class ServerResponseException(val code: Int, message: String) : Exception(message)
}
