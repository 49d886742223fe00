package id.bluebird.chat.sdk

import co.tinode.tinodesdk.Tinode
import id.bluebird.chat.io.grpc.model.Token
import id.bluebird.chat.io.rest.model.body.ClientInfo

/**
 * The chat session held in memory: the Tinode client, the REST token, the open topic and the call
 * in progress. [invalidate] forgets all of it (logout).
 */
object Cache {
    /** A call being set up or held: its topic and the seq of the message that started it. */
    class CallInProgress(val topic: String?, val seq: Int) {
        var isConnected = false

        fun equals(topic: String?, seq: Int): Boolean = this.topic == topic && this.seq == seq
    }

    @Volatile
    private var tinodeClient: Tinode? = null

    /** The Tinode client, made on first use. */
    @get:JvmName("tinodeClient")
    val tinode: Tinode
        get() = tinodeClient ?: synchronized(this) {
            tinodeClient ?: Tinode("BirdTalk", apiKey).also { tinodeClient = it }
        }

    /** Tinode's API key: the organisation's client id. */
    internal val apiKey: String get() = ClientInfoProvider.getClientInfo().clientId

    @Volatile
    @get:JvmName("currentToken")
    @set:JvmName("updateToken")
    var token = Token()

    @JvmStatic
    fun getTinode(): Tinode = tinode

    @JvmStatic
    fun getToken(): Token = token

    @JvmStatic
    fun setToken(value: Token) {
        token = value
    }

    @JvmStatic
    fun getClientInfo(): ClientInfo? = ClientInfoProvider.getClientInfo().takeIf { it.clientId.isNotEmpty() }

    @Volatile
    private var selectedTopicName: String? = null

    @JvmStatic
    fun getSelectedTopicName(): String? = selectedTopicName

    @JvmStatic
    fun setSelectedTopicName(name: String?) {
        selectedTopicName = name
    }

    @Volatile
    private var callInProgress: CallInProgress? = null

    @JvmStatic
    fun getCallInProgress(): CallInProgress? = callInProgress

    @JvmStatic
    fun prepareNewCall(topic: String?, seq: Int) {
        callInProgress = CallInProgress(topic, seq)
    }

    @JvmStatic
    fun endCallInProgress() {
        callInProgress = null
    }

    @JvmStatic
    fun invalidate() {
        tinodeClient?.disconnect()
        tinodeClient = null
        token = Token()
        selectedTopicName = null
        callInProgress = null
    }
}
