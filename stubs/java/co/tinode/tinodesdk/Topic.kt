// Stand-in for the Tinode chat client (co.tinode.tinodesdk), which Maven Central does not serve:
// a topic (chat or call room) with the messages received while attached.
package co.tinode.tinodesdk

import co.tinode.tinodesdk.model.MsgGetMeta
import co.tinode.tinodesdk.model.ServerMessage
import org.json.JSONObject

open class Topic<DP, DR, SP, SR>(
    protected val tinode: Tinode,
    val name: String,
    var listener: Listener<DP, DR, SP, SR>?
) {
    enum class TopicType { ME, FND, SYS, GRP, P2P, UNKNOWN }

    /** One received message: sender, sequence number and text content. */
    data class Message(val from: String?, val seq: Int, val content: String)

    interface Listener<DP, DR, SP, SR> {
        fun onSubscribe(code: Int, text: String?) {}
        fun onData(data: Message) {}
        fun onInfo(what: String, seq: Int, from: String?) {}
        fun onOnline(online: Boolean) {}
    }

    val messages: MutableList<Message> = mutableListOf()
    var isAttached = false
        private set

    /** The highest seq the server has told of (by data or by a push). */
    var seq = 0
        private set

    val metaGetBuilder: MetaGetBuilder get() = MetaGetBuilder()

    fun subscribe(set: Any?, get: MsgGetMeta?): PromisedReply<ServerMessage<*, *, *, *>> =
        tinode.send("sub", JSONObject().put("topic", name).apply { get?.let { put("get", it.toJson()) } })
            .thenApply { msg ->
                isAttached = true
                listener?.onSubscribe(msg.ctrl?.optInt("code") ?: 200, msg.ctrl?.optString("text"))
                msg
            }

    fun leave(): PromisedReply<ServerMessage<*, *, *, *>> =
        tinode.send("leave", JSONObject().put("topic", name)).thenApply { isAttached = false; it }

    fun publish(content: String): PromisedReply<ServerMessage<*, *, *, *>> =
        tinode.send("pub", JSONObject().put("topic", name).put("noecho", false).put("content", content))

    /** Ends the call started by message [seq] of this topic. */
    fun videoCallHangUp(seq: Int) {
        tinode.send("note", JSONObject().put("topic", name).put("what", "call").put("seq", seq).put("event", "hang-up"))
    }

    fun videoCallInvite(audioOnly: Boolean): PromisedReply<ServerMessage<*, *, *, *>> =
        tinode.send("pub", JSONObject().put("topic", name).put("head", JSONObject().put("webrtc", "started").put("aonly", audioOnly)).put("content", ""))

    internal fun noteServerSeq(seq: Int) {
        if (seq > this.seq) this.seq = seq
    }

    internal fun routeData(data: JSONObject) {
        val message = Message(data.optString("from").ifEmpty { null }, data.optInt("seq"), data.opt("content")?.toString().orEmpty())
        noteServerSeq(message.seq)
        messages.add(message)
        listener?.onData(message)
    }

    internal fun routeInfo(info: JSONObject) {
        listener?.onInfo(info.optString("what"), info.optInt("seq"), info.optString("from").ifEmpty { null })
    }

    companion object {
        @JvmStatic
        fun getTopicTypeByName(name: String?): TopicType = when {
            name.isNullOrEmpty() -> TopicType.UNKNOWN
            name == "me" -> TopicType.ME
            name == "fnd" -> TopicType.FND
            name == "sys" -> TopicType.SYS
            name.startsWith("grp") || name.startsWith("new") || name.startsWith("chn") || name.startsWith("nch") -> TopicType.GRP
            name.startsWith("usr") || name.startsWith("p2p") -> TopicType.P2P
            else -> TopicType.UNKNOWN
        }
    }
}

/** A communication topic (group or peer-to-peer) whose public data is [DP]. */
open class ComTopic<DP>(tinode: Tinode, name: String, listener: Listener<DP, Any, Any, Any>?) :
    Topic<DP, Any, Any, Any>(tinode, name, listener)
