/*
 * Looks up the chat room for an order on a launched coroutine and turns the repository's
 * NetworkResponse into either a Participants value for onSuccess or an ErrorBirdtalkData for
 * onError. A response with a non-empty chatRoomId is a direct chat. For it, the identifiers are
 * updated, the topic is subscribed, the interlocutor's name is stored in preferences, and
 * Participants carries the room ids. Otherwise a present partner block yields a partner-only
 * Participants. If neither exists, or the request fails, onError gets a message built from
 * FAILED_CHAT_ROOM. Each outcome fires an analytics event, and Crashlytics custom keys record the
 * order and, for partner rooms, the partner details.
 */
package id.bluebird.chat.methods

import id.bluebird.chat.BBChat
import id.bluebird.chat.sdk.app.BirdtalkApp

import com.google.firebase.crashlytics.FirebaseCrashlytics
import id.bluebird.chat.model.Participants
import id.bluebird.chat.model.responses.ParticipantsResponse
import id.bluebird.chat.network.adapter.NetworkResponse
import id.bluebird.chat.network.repository.ChatRepository
import id.bluebird.chat.utils.sanitizeTokenForLogging
import kotlinx.coroutines.launch

private const val FAILED_CHAT_ROOM = "Chat Room is not Ready yet"

fun getRoomByOrderId(
    userId: String,
    orderId: String,
    onSuccess: (Participants) -> Unit,
    onError: (ErrorBirdtalkData) -> Unit
) {
    val crashlytics = FirebaseCrashlytics.getInstance()

    // The order id is set before the request, so any crash report raised during the lookup already
    // carries it.
    crashlytics.setCustomKey("order_id", orderId)

    val chatRepository = ChatRepository()
    coroutineScope.launch {
        // runCatching turns an exception thrown by getParticipants into a failed Result, so it
        // reaches onError instead of escaping the coroutine.
        val status = runCatching {
            chatRepository.getParticipants(orderId, userId)
        }
        // A Result holds either an exception or a value, so at most one of this block and the next
        // does work.
        status.exceptionOrNull()?.let {
            BirdtalkApp.analyticsHelper.getRoomError(it.message.orEmpty())
            onError.invoke(
                ErrorBirdtalkData(
                    FAILED_CHAT_ROOM,
                    it
                )
            )
        }
        status.getOrNull()?.let {
            when (it) {
                is NetworkResponse.Success -> {
                    // The cast requires the Success body to be a ParticipantsResponse, and it runs
                    // outside runCatching.
                    val response = (it.body as ParticipantsResponse)

                    // enableVoip is a nullable Boolean, so both null and false skip the VoIP
                    // event.
                    if (response.enableVoip == true) {
                        BirdtalkApp.analyticsHelper.voipAvailable(response.callRoomId.orEmpty())
                    }

                    // chatRoomId takes priority: a response that has both a chat room and a
                    // partner block is handled as a direct chat.
                    if (!response.chatRoomId.isNullOrEmpty()) {

                        // The check above already rules out null and empty; orEmpty only narrows
                        // the type to a non-null String.
                        val chatRoomId: String = response.chatRoomId.orEmpty()
                        val callRoomId: String = response.callRoomId.orEmpty()
                        val enableVoip: Boolean = response.enableVoip ?: false
                        BBChat.updateIdentifiers(userId, orderId)

                        BirdtalkApp
                            .analyticsHelper
                            .getRoomSuccess(chatRoomId)

                        // Blanks the partner keys so a crash after a partner lookup is not
                        // reported with that partner's order and link.
                        FirebaseCrashlytics.getInstance().apply {
                            setCustomKey("partner_order_id", "")
                            setCustomKey("partner_webview_link", "")
                        }

                        // onError is passed on, so subscription failures reach the caller through
                        // the same callback onSuccess's caller already handles.
                        BBChat.subscribeTopic(chatRoomId, onError)

                        // The outer apply is Kotlin's scope function and the inner apply() is the
                        // Editor's asynchronous commit; without it the name would never be saved.
                        BirdtalkApp.pref.edit().apply{
                            putString(
                                "pref_interlocutorName",
                                response.fullName
                            )
                            apply()
                        }

                        onSuccess.invoke(
                            Participants(
                                callRoomId = callRoomId,
                                chatRoomId = chatRoomId,
                                fullName = response.fullName.orEmpty(),
                                enableVoip = enableVoip
                            )
                        )
                    } else if (response.partner != null) {

                        // Partner rooms also update the identifiers, but they subscribe no topic
                        // and write no preference.
                        BBChat.updateIdentifiers(userId, orderId)

                        val partnerOrderId = response.partner.partnerOrderId.orEmpty()
                        val partnerWebViewLink = response.partner.partnerWebview.orEmpty()
                        val partnerToken: String  = response.partner.partnerToken.orEmpty()

                        BirdtalkApp
                            .analyticsHelper
                            .getPartnerRoomSuccess(
                                partnerOrderId = partnerOrderId,
                                partnerWebview = partnerWebViewLink,
                                partnerToken = partnerToken
                            )

                        FirebaseCrashlytics.getInstance().apply {
                            setCustomKey("partner_order_id", partnerOrderId)
                            setCustomKey("partner_webview_link", partnerWebViewLink)
                            // Only the token is sanitized before it goes into the crash key; the
                            // order id and link are stored as they are.
                            setCustomKey("partner_token", partnerToken.sanitizeTokenForLogging())
                        }

                        // The partner is copied with partnerOrderId replaced by the caller's
                        // orderId, so the partner's own order id only appears in analytics and
                        // Crashlytics.
                        onSuccess.invoke(
                            Participants(
                                partner = response.partner.copy(
                                    partnerOrderId = orderId
                                )
                            )
                        )

                    } else {
                        // A Success that has neither a chat room nor a partner is still reported
                        // as an error.
                        BirdtalkApp.analyticsHelper.getRoomError(FAILED_CHAT_ROOM)
                        onError.invoke(
                            ErrorBirdtalkData(
                                FAILED_CHAT_ROOM,
                                Throwable(FAILED_CHAT_ROOM)
                            )
                        )
                    }
                }
                is NetworkResponse.ApiError -> {
                    // If the API body has no message, analytics gets "" and the Throwable reads
                    // "Chat Room is not Ready yet: null".
                    BirdtalkApp.analyticsHelper.getRoomError(it.body.message.orEmpty())
                    onError.invoke(
                        ErrorBirdtalkData(
                            FAILED_CHAT_ROOM,
                            Throwable("$FAILED_CHAT_ROOM: ${it.body.message}")
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // Network failures add ": Network Error" to the user-facing message, so
                    // callers can tell them apart from API errors.
                    BirdtalkApp.analyticsHelper.getRoomError(it.error.message.orEmpty())
                    onError.invoke(
                        ErrorBirdtalkData(
                            "$FAILED_CHAT_ROOM: Network Error",
                            Throwable("$FAILED_CHAT_ROOM: ${it.error.message}")
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // UnknownError may carry no Throwable, so every access to it goes through a
                    // safe call.
                    BirdtalkApp.analyticsHelper.getRoomError(it.error?.message.orEmpty())
                    onError.invoke(
                        ErrorBirdtalkData(
                            "$FAILED_CHAT_ROOM: Unknown Error",
                            Throwable("$FAILED_CHAT_ROOM: ${it.error?.message}")
                        )
                    )
                }
            }
        }
    }
}
