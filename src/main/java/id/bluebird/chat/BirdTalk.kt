/*
 * A single companion object holds the SDK's entry calls and the order identifiers they share,
 * while Cache holds the Tinode client and REST token they read and write. Login runs as one
 * coroutine on the IO scope: fetch a REST token if Cache has none, open the socket through
 * connect, log in to Tinode with that token, then register the Tinode id with the chat service,
 * whose NetworkResponse decides success. The username saved on success is what saveDeviceToken
 * later sends as the recipient, and logout removes it. The await extension turns Tinode's
 * PromisedReply callbacks into a suspending call so these steps run in order.
 */
package id.bluebird.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import co.tinode.tinodesdk.PromisedReply
import id.bluebird.chat.methods.ErrorBirdtalkData
import id.bluebird.chat.methods.coroutineScope
import id.bluebird.chat.methods.generateNewToken
import id.bluebird.chat.methods.getRoomByOrderId
import id.bluebird.chat.model.Participants
import id.bluebird.chat.model.responses.GeneralErrorResponse
import id.bluebird.chat.model.responses.GeneralResponse
import id.bluebird.chat.network.adapter.NetworkResponse
import id.bluebird.chat.network.repository.AuthRepository
import id.bluebird.chat.network.repository.TokenRepository
import id.bluebird.chat.sdk.Cache
import id.bluebird.chat.sdk.CallManager
import id.bluebird.chat.sdk.account.Utils
import id.bluebird.chat.sdk.app.BirdtalkApp
import id.bluebird.chat.sdk.demos.call.CallActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The chat SDK's entry: log the user in (REST token, Tinode socket, chat-service registration),
 * find an order's rooms, open the chat and call screens, register the push token, log out.
 * Callbacks run on a background thread.
 */
class BirdTalk {
    companion object {
        /**
         * Written only after a successful login, read by saveDeviceToken as the push recipient and
         * removed by logout.
         */
        private const val PREF_USERNAME = "pref_username"
        /**
         * Counts the first attempt too: attempts 1, 2 and 3 are made, then connect gives up.
         */
        private const val MAX_CONNECT_ATTEMPTS = 3

        /** The chat user id (the customer's phone-based username) of the current order chat. */
        @JvmField
        var NIP: String = ""

        /**
         * Set together with NIP by updateIdentifiers and emptied with it by clearIdentifiers.
         */
        @JvmField
        var ORDER_ID: String = ""

        /** Theme for the chat screens, 0 for the app's own. */
        var theme: Int = 0
            /**
             * Only setupTheme changes it.
             */
            private set

        private var fileProviderAuthority: String? = null

        fun getNIP(): String = NIP

        fun getFileProviderAuthority(): String? = fileProviderAuthority

        fun setupTheme(themeRes: Int) {
            theme = themeRes
        }

        fun updateIdentifiers(userId: String, orderId: String) {
            NIP = userId
            ORDER_ID = orderId
        }

        fun clearIdentifiers() {
            NIP = ""
            ORDER_ID = ""
        }

        /**
         * Logs [username] in: a REST token when there is none, the Tinode socket and login (the
         * chat service vouches for the token), then the chat-service registration of the Tinode
         * id under [fullName].
         */
        fun login(
            username: String,
            fullName: String,
            onSuccess: () -> Unit,
            onError: (ErrorBirdtalkData) -> Unit
        ) {
            // Runs on the IO dispatcher, so onSuccess and onError are called from that background
            // thread, not from the caller's.
            coroutineScope.launch {
                // Any throw from token generation, connect, Tinode login or registration lands in
                // onFailure below, so no later step runs after a failed one.
                runCatching {
                    // A token already in Cache is reused; only an empty one triggers generation,
                    // and a generation that does not succeed stores nothing.
                    if (Cache.getToken().token.isNullOrEmpty()) {
                        val token = TokenRepository().generateToken()
                        if (token is NetworkResponse.Success) {
                            Cache.setToken(id.bluebird.chat.io.grpc.model.Token(token.body.accessToken, token.body.refreshToken, token.body.expiresIn))
                        }
                    }
                    // Throws when this attempt fails, even when a later attempt has been
                    // scheduled, so this login ends in onError.
                    connect(1)
                    // Tinode's rest scheme takes the username and REST token joined by a colon; a
                    // rejected login resumes await with an exception.
                    val login = Cache.tinode.login("rest", "$username:${Cache.getToken().token.orEmpty()}").await()
                    // The session token from the ctrl params is kept in prefs when the server
                    // sends one; its absence is not treated as an error.
                    login.ctrl?.optJSONObject("params")?.optString("token")?.let { loginToken ->
                        BirdtalkApp.pref.edit().putString(Utils.PREF_LOGIN_TOKEN, loginToken).apply()
                    }
                    // Its NetworkResponse becomes the value of runCatching and is what fold
                    // inspects below.
                    AuthRepository().loginRegisterUser(username, Cache.tinode.myId.orEmpty(), fullName)
                }.fold(
                    onSuccess = { result ->
                        when (result) {
                            is NetworkResponse.Success -> {
                                // Saved before onSuccess runs, so a saveDeviceToken started from
                                // that callback finds the recipient.
                                BirdtalkApp.pref.edit().putString(PREF_USERNAME, username).apply()
                                // Starts listening for hang-up broadcasts; CallManager refuses
                                // incoming calls until this has run.
                                CallManager.registerCallingAccount()
                                BirdtalkApp.analyticsHelper.loginSuccess()
                                onSuccess()
                            }
                            else -> failLogin(result.errorMessage(), onError)
                        }
                    },
                    onFailure = { failLogin(it.message ?: "Login failed", onError) }
                )
            }
        }

        /**
         * Logs the failure to analytics, then hands onError the message, also wrapped as the
         * Throwable.
         */
        private fun failLogin(message: String, onError: (ErrorBirdtalkData) -> Unit) {
            BirdtalkApp.analyticsHelper.loginError(message)
            onError(ErrorBirdtalkData(message, Throwable(message)))
        }

        /** Opens the Tinode socket; a failed attempt is tried again later, [MAX_CONNECT_ATTEMPTS] in all. */
        private suspend fun connect(attempt: Int) {
            // Returning at once when already connected also turns a scheduled retry into a no-op
            // after an earlier attempt succeeded.
            if (Cache.tinode.isConnected) return
            val started = System.currentTimeMillis()
            try {
                // Suspends until Tinode answers; the elapsed milliseconds are reported together
                // with the attempt number.
                Cache.tinode.connect(BirdtalkApp.environment.value, true).await()
                BirdtalkApp.analyticsHelper.websocketSuccessToConnect(attempt, System.currentTimeMillis() - started)
            } catch (e: Exception) {
                // Trace: attempt 1 fails, schedules attempt 2 with delay 2 and rethrows; attempt 2
                // fails and schedules attempt 3 with delay 4; attempt 3 fails and only rethrows.
                val retry = attempt < MAX_CONNECT_ATTEMPTS
                BirdtalkApp.analyticsHelper.websocketFailToConnect(e.message.orEmpty(), e.javaClass.simpleName, attempt, null, retry)
                if (!retry) throw e
                BirdtalkApp.scheduleReconnect(attempt * 2L) {
                    // A scheduled attempt runs in its own coroutine, and runCatching drops its
                    // exception because no caller waits for it.
                    coroutineScope.launch { runCatching { connect(attempt + 1) } }
                }
                throw e
            }
        }

        fun getRoom(
            userId: String,
            jobId: String,
            onSuccess: (Participants) -> Unit,
            onError: (ErrorBirdtalkData) -> Unit
        ) = getRoomByOrderId(userId, jobId, onSuccess, onError)

        fun subscribeTopic(topicName: String, onError: (ErrorBirdtalkData) -> Unit) =
            id.bluebird.chat.methods.subscribeTopic(topicName, onError)

        fun toMessageScreen(context: Context, otherName: String, chatTopicName: String, callTopicName: String, enableVoip: Boolean) =
            id.bluebird.chat.methods.toMessageScreen(context, otherName, chatTopicName, callTopicName, enableVoip)

        /** Opens the call screen on [callTopicName]; an order without a call room reports an error. */
        fun toCallScreen(activity: Activity, callTopicName: String, onError: (ErrorBirdtalkData) -> Unit) {
            // Checked before analytics, so a missing call room is reported synchronously on the
            // caller's thread and no screen opens.
            if (callTopicName.isEmpty()) {
                val message = "Call room is not ready yet"
                onError(ErrorBirdtalkData(message, Throwable(message)))
                return
            }
            BirdtalkApp.analyticsHelper.callInitiate(callTopicName)
            // The topic travels as the TOPIC_CALL extra, the same key CallManager uses when it
            // opens the screen for an incoming call.
            activity.startActivity(Intent(activity, CallActivity::class.java).putExtra("id.bluebird.chat.TOPIC_CALL", callTopicName))
        }

        /** Registers the push token with the chat service, for the logged-in user, and with Tinode. */
        fun saveDeviceToken(
            clientId: String,
            token: String,
            platform: Platform,
            notifPipeline: NotifPipeline,
            onSuccess: () -> Unit,
            onError: (ErrorBirdtalkData) -> Unit
        ) {
            coroutineScope.launch {
                // The username saved by a successful login; empty when none is saved, for example
                // after logout.
                val recipient = BirdtalkApp.pref.getString(PREF_USERNAME, null).orEmpty()
                val result = runCatching {
                    AuthRepository().saveDeviceToken(clientId, notifPipeline.value, platform.value, recipient, token)
                }.getOrElse { NetworkResponse.UnknownError(it) }
                if (result is NetworkResponse.Success) {
                    // Tinode is given the token only after the chat service has accepted it.
                    Cache.tinode.setDeviceToken(token)
                    BirdtalkApp.analyticsHelper.saveDeviceTokenSuccess()
                    onSuccess()
                } else {
                    val message = result.errorMessage()
                    BirdtalkApp.analyticsHelper.saveDeviceTokenError(message)
                    onError(ErrorBirdtalkData(message, Throwable(message)))
                }
            }
        }

        fun logout(): Boolean {
            // Prefs are cleared before delegating, so a later saveDeviceToken sends an empty
            // recipient whatever the delegated logout returns.
            BirdtalkApp.pref.edit().remove(PREF_USERNAME).remove(Utils.PREF_LOGIN_TOKEN).apply()
            return id.bluebird.chat.methods.logout()
        }

        /**
         * Picks the text shown to the caller, the server's message or else a fallback; for example
         * an ApiError with no message and code 401 gives "Error 401".
         */
        private fun NetworkResponse<GeneralResponse, GeneralErrorResponse>.errorMessage(): String = when (this) {
            is NetworkResponse.Success -> body.stateMessage.orEmpty()
            is NetworkResponse.ApiError -> body.message ?: "Error $code"
            is NetworkResponse.NetworkError -> error.message ?: "Network Error"
            is NetworkResponse.UnknownError -> error?.message ?: "Unknown Error"
        }
    }
}

/** Waits for a Tinode reply without blocking the thread. */
internal suspend fun <T> PromisedReply<T>.await(): T = suspendCancellableCoroutine { cont ->
    thenApply({ cont.resume(it) }, { cont.resumeWithException(it) })
}
