// Stand-in for the Qiscus multichannel widget SDK, which Maven Central does not serve. The
// customer-service chat service is not rebuilt: this plain stand-in keeps the session on its
// PeldavikCore and tells its pushes apart; opening a chat says that it is not available here.
package com.peldavik.qiscusmultichannel

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.google.firebase.messaging.RemoteMessage
import com.peldavik.sdk.chat.core.PeldavikCore
import org.json.JSONObject

class MultichannelWidget private constructor(
    val core: PeldavikCore,
    val config: MultichannelWidgetConfig,
    val prefKey: String
) {
    /** Starts a chat as the given customer: the session is kept; there is no chat room to open. */
    fun initiateChat(context: Context, name: String, userId: String, avatar: String, extras: JSONObject?, userProperties: Map<String, String>?) {
        core.userId = userId
        Toast.makeText(context, "Chat is not available", Toast.LENGTH_SHORT).show()
    }

    /** A multichannel push carries the "qiscus_sdk" key; it belongs to one of [cores]. */
    fun isMultichannelMessage(remoteMessage: RemoteMessage, cores: List<PeldavikCore>): Boolean =
        remoteMessage.data.containsKey(PUSH_KEY) && cores.any { it.appId != null }

    fun clearUser(core: PeldavikCore) = core.clearUser()

    fun registerDeviceToken(core: PeldavikCore, token: String) {
        core.deviceToken = token
    }

    companion object {
        private const val PUSH_KEY = "qiscus_sdk"

        @Volatile
        private var widget: MultichannelWidget? = null

        val instance: MultichannelWidget
            get() = checkNotNull(widget) { "MultichannelWidget.setup was not called" }

        fun setup(application: Application, core: PeldavikCore, appId: String, config: MultichannelWidgetConfig, prefKey: String) {
            core.setup(application, appId)
            widget = MultichannelWidget(core, config, prefKey)
        }
    }
}
