/*
 * Stand-in for the chat service's Tinode socket (wss://host/v0/channels), on the port after the
 * gRPC one (see StandIn.kt): Tinode's JSON messages in ({"hi"}, {"login"}, {"sub"}, {"leave"},
 * {"pub"}, {"note"}) and out ({"ctrl"} replies, {"data"} messages of the topics subscribed). The
 * "rest" login is vouched for by the chat service: its secret "user:token" must carry a token that
 * the service gave (Store.chatTokens). Topics keep their messages (Store.chatMessages); a subscriber
 * gets the latest ones, then each new one. The driver's side writes through say().
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLSocketFactory

class ChatSocket(private val store: Store) {
    private var server: MockWebServer? = null

    /** The sockets attached to each topic, and the Tinode user each socket logged in as. */
    private val attached = ConcurrentHashMap<String, MutableSet<WebSocket>>()
    private val loggedIn = ConcurrentHashMap<WebSocket, String>()

    /** The Tinode users logged in on an open socket. */
    val sessions: Collection<String> get() = loggedIn.values

    /** Tinode user ids by login name, one per chat user. */
    private val ids = ConcurrentHashMap<String, String>()
    private val lastId = AtomicInteger()

    fun start(port: Int, tls: SSLSocketFactory) {
        server = MockWebServer().apply {
            useHttps(tls, false)
            protocols = listOf(Protocol.HTTP_1_1)
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl?.encodedPath == "/v0/channels") MockResponse().withWebSocketUpgrade(Session())
                    else MockResponse().setResponseCode(404)
            }
            start(port)
        }
    }

    fun stop() {
        server?.shutdown()
        server = null
    }

    /** A message from Tinode user [from] (the driver) to [topic]: kept, and sent to the sockets attached to it. */
    fun say(topic: String, from: String, content: String) {
        val data = synchronized(store) {
            val messages = store.chatMessages.getOrPut(topic) { mutableListOf() }
            messages += from to content
            data(topic, messages.size, from, content)
        }
        attached[topic].orEmpty().forEach { it.send(data) }
    }

    private fun data(topic: String, seq: Int, from: String, content: String) = StandIn.gson.toJson(
        mapOf("data" to mapOf("topic" to topic, "from" to from, "seq" to seq, "content" to content)))

    private inner class Session : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JsonParser.parseString(text).asJsonObject
            val what = message.keySet().first()
            val body = message.getAsJsonObject(what)
            fun JsonObject.str(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            val topic = body.str("topic")
            val user = loggedIn[webSocket]
            fun reply(code: Int, text: String, params: Map<String, Any?>? = null) {
                webSocket.send(StandIn.gson.toJson(mapOf("ctrl" to
                    mapOf("id" to body.str("id"), "topic" to topic.ifEmpty { null }, "code" to code, "text" to text, "params" to params))))
            }
            when {
                what == "hi" -> reply(201, "created", mapOf("ver" to "0.22"))
                what == "login" -> {
                    val secret = body.str("secret")
                    if (body.str("scheme") != "rest" || secret.substringAfter(':', "") !in store.chatTokens) return reply(401, "authentication failed")
                    val id = ids.computeIfAbsent(secret.substringBefore(':')) { "usr${lastId.incrementAndGet().toString().padStart(8, '0')}" }
                    loggedIn[webSocket] = id
                    reply(200, "ok", mapOf("user" to id, "token" to store.chatToken()))
                }
                what == "note" -> Unit
                user == null -> reply(401, "authentication required")
                what == "sub" -> {
                    attached.getOrPut(topic) { ConcurrentHashMap.newKeySet() } += webSocket
                    reply(200, "ok")
                    val limit = body.getAsJsonObject("get")?.getAsJsonObject("data")?.get("limit")?.asInt ?: 24
                    val messages = synchronized(store) { store.chatMessages[topic].orEmpty().toList() }
                    messages.withIndex().toList().takeLast(limit).forEach { (i, m) -> webSocket.send(data(topic, i + 1, m.first, m.second)) }
                }
                what == "leave" -> { attached[topic]?.remove(webSocket); reply(200, "ok") }
                what == "pub" -> {
                    if (webSocket !in attached[topic].orEmpty()) return reply(409, "must attach first")
                    val content = body.str("content")
                    val seq = synchronized(store) { store.chatMessages.getOrPut(topic) { mutableListOf() }.also { it += user to content }.size }
                    reply(202, "accepted", mapOf("seq" to seq))
                    attached[topic].orEmpty().forEach { it.send(data(topic, seq, user, content)) }
                }
                else -> reply(501, "not implemented")
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = webSocket.close(code, null).let { }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = forget(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)

        private fun forget(webSocket: WebSocket) {
            loggedIn.remove(webSocket)
            attached.values.forEach { it.remove(webSocket) }
        }
    }
}
