/*
 * Connects the app's two chat systems, BBChat/Birdtalk for driver chat and calls and the Peldavik
 * multichannel widget, to login, push handling and screen navigation. init on the instance sets up
 * both SDKs, with the environment picked from the build flavor. The companion functions then open
 * chat or call screens from a Fragment, route Firebase pushes and save device tokens. Session
 * derives the chat username from the user's phone number, then logs in, logs out and registers
 * tokens across both systems. One shared Peldavik core object is used for the widget setup, the
 * push check, clearing the user and token registration.
 */
package com.zalnelin.bluebird.utils.library.mybbchat

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.RemoteMessage
import com.peldavik.qiscusmultichannel.MultichannelWidget
import com.peldavik.qiscusmultichannel.MultichannelWidgetConfig
import com.peldavik.sdk.chat.core.PeldavikCore
import com.zalnelin.bluebird.App
import com.zalnelin.bluebird.BuildConfig
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.ChatRoomOrder
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.EnvironmentEnum
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.toCrashlytics
import com.zalnelin.bluebird.utils.extension.useContext
import id.bluebird.chat.Environment
import id.bluebird.chat.NotifPipeline
import id.bluebird.chat.Platform
import id.bluebird.chat.BBChat
import id.bluebird.chat.sdk.app.BirdtalkApp
import id.bluebird.chat.model.Participants
import id.bluebird.chat.sdk.demos.message.UserType
import id.bluebird.chat.sdk.services.BBFirebaseMessagingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyBBChatInstance(private val app: App) {

    companion object {

        /**
         * This single core is passed to MultichannelWidget.setup in init and to
         * isMultichannelMessage, clearUser and registerDeviceToken, so all widget calls act on the
         * same core.
         */
        val chatBebiPeldavikCore = PeldavikCore()

        private fun Fragment.handleError(message: String?) {
            // A null message becomes the text "null" through toString, so the snackbar still shows
            // something.
            showErrorSnackbar(message.toString())
        }

        /**
         * Name and email go through orDash and the image through orEmpty. The last two arguments
         * are passed as null.
         */
        fun openChatBebi(fragment: Fragment, user: User) { with(fragment) {
            useContext {
                MultichannelWidget.instance.initiateChat(
                    it,
                    user.name.orDash(),
                    user.email.orDash(),
                    user.profileImage.orEmpty(),
                    null,
                    null
                )
            }
        } }

        fun getRoom(
            fragment: Fragment,
            chatRoomOrder: ChatRoomOrder,
            onSuccess: (Participants) -> Unit,
            onError: (String) -> Unit
        ) { with(fragment) {
            // The chat user id is the same phone-derived username Session.get produces at login. A
            // missing current user leaves it null, and an empty string is sent instead.
            val userId = UserUtil.getUser()?.let { Session.get(it) }
            val jobId = chatRoomOrder.order.jobId.orEmpty()
            BBChat.run {
                // The theme is applied before the room lookup so screens BBChat opens afterwards
                // use the app style.
                setupTheme(R.style.Theme_MyBluebird)
                getRoom(
                    userId.orEmpty(),
                    jobId,
                    onSuccess,
                    {
                        // The failure is logged to Crashlytics with the user and job ids before
                        // the caller's onError receives the SDK's readable errorMessage.
                        it.throwable.toCrashlytics {
                            key("BBChat.GET_ROOM_ERROR", it.throwable.message.orEmpty())
                            key("BBChat.USER_ID", userId.orEmpty())
                            key("BBChat.JOB_ID", jobId)
                        }
                        onError.invoke(it.errorMessage)
                    }
                )
            }
        } }

        fun openChatDriver(fragment: Fragment, chatRoomOrder: ChatRoomOrder) { with(fragment) {
            useContext {
                // The room lookup supplies the name and chat and call room ids the message screen
                // needs, so the screen opens only after getRoom succeeds.
                getRoom(
                    fragment = fragment,
                    chatRoomOrder = chatRoomOrder,
                    onSuccess = { participants ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            BBChat.toMessageScreen(
                                it,
                                participants.fullName,
                                participants.chatRoomId,
                                participants.callRoomId,
                                participants.enableVoip
                            )
                        }
                    },
                    onError = { errorMessage ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            handleError(errorMessage)
                        }
                    }
                )
            }
        } }

        fun openCallDriver(fragment: Fragment, chatRoomOrder: ChatRoomOrder, participants: Participants?) { with(fragment) {
            useContext {
                // These ids are only used as Crashlytics keys if the call fails. Opening the call
                // itself needs just the call room id.
                val userId = UserUtil.getUser()?.let { Session.get(it) }
                val jobId = chatRoomOrder.order.jobId.orEmpty()
                BBChat.run {
                    setupTheme(R.style.Theme_MyBluebird)
                    lifecycleScope.launch(Dispatchers.Main) {
                        // With null participants the call room id falls back to an empty string
                        // rather than skipping the call.
                        toCallScreen(
                            requireActivity(),
                            participants?.callRoomId.orEmpty()
                        ) {
                            it.throwable.toCrashlytics {
                                key("BBChat.GET_CALL_ERROR", it.throwable.message.orEmpty())
                                key("BBChat.USER_ID", userId.orEmpty())
                                key("BBChat.JOB_ID", jobId)
                            }
                            lifecycleScope.launch(Dispatchers.Main) {
                                handleError(it.errorMessage)
                            }
                        }
                    }
                }
            }
        } }

        /**
         * The order decides who owns a push. BBChat messages go to BBChat first, then Peldavik
         * multichannel messages are consumed silently, and only the rest reach action. Any
         * exception, including one thrown by action, is logged to Crashlytics and never rethrown.
         */
        fun onMessageReceived(remoteMessage: RemoteMessage, action: (RemoteMessage) -> Unit) {
            try {
                if (BBFirebaseMessagingUtil.isBBChat(remoteMessage)) {
                    BBFirebaseMessagingUtil.onMessageReceived(remoteMessage)
                } else {
                    if (!MultichannelWidget.instance.isMultichannelMessage(
                            remoteMessage,
                            mutableListOf(chatBebiPeldavikCore)
                        )
                    ) action(remoteMessage)
                }
            } catch (e: Exception) {
                e.toCrashlytics {
                    key("BBChat.ON_MESSAGE_RECEIVED_ERROR", e.message.orEmpty())
                    key("BBChat.ON_MESSAGE_RECEIVED_CONTENT", remoteMessage.data.toString())
                }
            }
        }

        /**
         * Success is ignored. A failed save is only logged, with the token as a key, and is not
         * reported to the caller.
         */
        fun setDeviceToken(token: String) {
            BBChat.saveDeviceToken(
                "YOUR_BIRDTALK_CLIENT_ID",
                token,
                Platform.Android,
                NotifPipeline.FCM,
                {},
                {
                    it.throwable.toCrashlytics {
                        key("BBChat.SAVE_DEVICE_TOKEN_ERROR", it.throwable.message.toString())
                        key("BBChat.DEVICE_TOKEN", token)
                    }
                }
            )
        }

        fun logout() {
            BBChat.logout()
        }
    }

    fun init() {
        // Widget logging is off and UI events are hidden before the config is handed to
        // MultichannelWidget.setup.
        MultichannelWidgetConfig.setEnableLog(false)
            .setHideUIEvent(true)
            .let {
                MultichannelWidget.setup(
                    app,
                    chatBebiPeldavikCore,
                    "YOUR_PELDAVIK_APP_ID",
                    it,
                    "MULTICHANNEL_PREF_KEY"
                )
            }
        // Init errors are only logged to Crashlytics, so startup goes on even if BBChat fails to
        // initialise.
        BirdtalkApp().init(
            context = app,
            env = environmentBBChat,
            orgSlug = "YOUR_ORG_SLUG",
            secretKey = "YOUR_BIRDTALK_SECRET_KEY",
            userType = UserType.CUSTOMER,
            onError = {
                it.throwable.toCrashlytics {
                    key("BBChat.INIT_ERROR", it.throwable.message.orEmpty())
                }
            }
        )
        // The work manager is set up on a second, separate BirdtalkApp object, not the one init
        // was called on.
        BirdtalkApp().setupWorkManager()
    }

    private val environmentBBChat: Environment
        get() {
            // Only the stage and regress flavors map to test environments. Any other flavor name,
            // including an unknown one, uses PRODUCTION.
            return when (BuildConfig.FLAVOR) {
                EnvironmentEnum.STAGE.type -> Environment.STAGING
                EnvironmentEnum.REGRESS.type -> Environment.REGRESS
                else -> Environment.PRODUCTION
            }
        }


    object Session {

        /**
         * The login username comes from get, so it matches the user id used later by getRoom.
         * Success does nothing, and failure is logged with that username.
         */
        fun set(user: User) {
            val username = get(user)
            BBChat.login(username,
                user.name.orEmpty(),
                onSuccess = {

                },
                onError = {
                    it.throwable.toCrashlytics {
                        key("BBChat.LOGIN_ERROR", it.throwable.message.orEmpty())
                        key("BBChat.USERNAME", username)
                    }
                }
            )
        }

        // The chat username is the phone number with the "+62" prefix turned into a local "0"
        fun get(user: User): String =
            user.phone.orEmpty().run {
                // For other numbers every "+" is removed, so "+1555" becomes "1555" and "62812"
                // stays "62812". With the rule above, "+62812" becomes "0812".
                if (startsWith("+62")) replaceFirst("+62", "0")
                else this.orEmpty().replace("+", "")
            }


        fun delete() {
            // runCatching keeps a widget failure from stopping the logout below, so BBChat always
            // logs out even if clearing the Peldavik user throws.
            MultichannelWidget.instance.runCatching {
                clearUser(chatBebiPeldavikCore)
            }.exceptionOrNull()?.let { e ->
                e.toCrashlytics {
                    key("Peldavik.MULTICHANNEL_CLEAR_USER_ERROR", e.message.orEmpty())
                }
            }
            logout()
        }

        fun registerFirebaseToken(token: String) {
            setDeviceToken(token)
            // This runs after the BBChat token save and is guarded separately, so a Peldavik failure
            // does not undo or block the BBChat registration.
            MultichannelWidget.instance.runCatching {
                registerDeviceToken(
                    chatBebiPeldavikCore,
                    token
                )
            }.exceptionOrNull()?.let { e ->
                e.toCrashlytics {
                    key("Peldavik.MULTICHANNEL_REGISTER_DEVICE_TOKEN_ERROR", e.message.orEmpty())
                }
            }
        }
    }

}
