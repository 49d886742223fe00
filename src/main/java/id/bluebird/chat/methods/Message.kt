/*
 * Builds intents that open the chat screens: a direct chat driven by string extras, or a partner
 * chat that carries a PartnerResponse. handleIntentNotifDataBirdtalk pulls notification data out
 * of an intent and routes it to one of these screens. It calls onError only when no data can be
 * extracted; data that matches neither route is silently ignored.
 */
package id.bluebird.chat.methods

import id.bluebird.chat.sdk.app.BirdtalkApp

import android.app.Activity
import android.content.Context
import android.content.Intent
import id.bluebird.chat.model.responses.PartnerResponse
import id.bluebird.chat.screen.message.MessageActivity
import id.bluebird.chat.screen.message.MessagePartnerActivity
import id.bluebird.chat.sdk.services.BBFirebaseMessagingUtil

fun toMessageScreen(context: Context, otherName: String, chatTopicName: String, callTopicName: String, enableVoip: Boolean, message: String? = null) {
    val intent = Intent(context, MessageActivity::class.java)
    intent.putExtra("id.bluebird.chat.OTHER_NAME_CHAT", otherName)
    intent.putExtra("id.bluebird.chat.TOPIC_CHAT", chatTopicName)
    intent.putExtra("id.bluebird.chat.TOPIC_CALL", callTopicName)
    intent.putExtra("id.bluebird.chat.ENABLE_VOIP", enableVoip)
    // The message may be null, and the extra is then stored as a null string that the screen has
    // to tolerate.
    intent.putExtra("id.bluebird.chat.MESSAGE", message)
    //clear top delete all activity and stack in app and open activity again
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * This differs from toMessageScreen in adding order and user ids and leaving out ENABLE_VOIP.
 * Every value may be null because each one comes straight from the notification payload.
 */
fun toMessageScreenFromNotif(context: Context, otherName: String?, chatTopicName: String?, callTopicName: String?, orderId: String?, userId: String?, message: String? = null) {
    val intent = Intent(context, MessageActivity::class.java)
    intent.putExtra("id.bluebird.chat.OTHER_NAME_CHAT", otherName)
    intent.putExtra("id.bluebird.chat.TOPIC_CHAT", chatTopicName)
    intent.putExtra("id.bluebird.chat.TOPIC_CALL", callTopicName)
    intent.putExtra("id.bluebird.chat.ORDER_ID", orderId)
    intent.putExtra("id.bluebird.chat.USER_ID", userId)
    intent.putExtra("id.bluebird.chat.MESSAGE", message)
    //clear top delete all activity and stack in app and open activity again
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * Missing partner fields are logged to analytics as empty strings. Unlike the other two builders,
 * no task flags are added, so the screen opens on top of the caller's current stack.
 */
fun toMessagePartnerScreen(context: Context, partnerObject: PartnerResponse? = null) {
    BirdtalkApp.analyticsHelper.openChatPartner(
        partnerObject?.partnerOrderId.orEmpty(),
        partnerObject?.partnerWebview.orEmpty(),
        partnerObject?.partnerToken.orEmpty(),
    )
    val intent = Intent(context, MessagePartnerActivity::class.java)
    // The value may be null; the notification route always passes none.
    intent.putExtra("id.bluebird.chat.PARTNER", partnerObject)
    context.startActivity(intent)
}

fun handleIntentNotifDataBirdtalk(activity: Activity, intent: Intent, onError: (ErrorBirdtalkData) -> Unit) {
    val dataNotif = BBFirebaseMessagingUtil.convertIntentExtraToData(intent)
    if (dataNotif == null) {
        onError(ErrorBirdtalkData("There is no data from intent notification", Throwable("There is no data from intent notification")))
        return
    }
    // The "type" key takes priority over "topic". A payload with type "XY" and a topic opens
    // nothing, because the topic branch is only checked when "type" is absent.
    if (dataNotif.containsKey("type")) {
        if (dataNotif["type"] == "DA12") {
            toMessagePartnerScreen(context = activity)
        }
    } else if (dataNotif.containsKey("topic")) {
        // The payload "xfrom" becomes the call topic and "xfrom_user_id" becomes the user id.
        toMessageScreenFromNotif(
            context = activity,
            otherName = dataNotif["fullname"],
            chatTopicName = dataNotif["topic"],
            callTopicName = dataNotif["xfrom"],
            orderId = dataNotif["order_id"],
            userId = dataNotif["xfrom_user_id"],
        )
    }
}
