/*
 * Turns a Firebase RemoteMessage into an EventBusData.PushNotification by reading string fields
 * from its data map. Title and message come from JSON in localized_title and localized_message,
 * picking the Indonesian or English text by app language, and fall back to the notification's own
 * title or body when parsing fails.
 */
package com.zalnelin.bluebird.utils.extension

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PushNotificationListener
import com.zalnelin.bluebird.utils.constant.type.NotificationTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse

fun RemoteMessage.toNotification(context: PushNotificationListener): EventBusData.PushNotification {
  // id is random in 1..100000 when notification_id is absent or not an integer; is_rated is true
  // only for the exact string "true".
  return EventBusData.PushNotification(
    id = this.data["notification_id"]?.toIntOrNull() ?: (1..100000).random(),
    title = this.buildNotificationTitle(context),
    message = this.buildNotificationMessage(context),
    type = NotificationTypeEnum.search(data["type"] ?: ""),
    orderId = data["order_id"]?.toLongOrNull(),
    productType = ProductEnum.fromValue(data["product_type"] ?: ""),
    isRated = data["is_rated"]?.toBooleanStrictOrNull() ?: false,
    sound = data["notification_audio"] ?: "",
    sentTime = this.sentTime,
    payload = data["payload"] ?: ""
  )
}

fun RemoteMessage.buildNotificationTitle(context: PushNotificationListener): String {
  return try {
    // Gson returns null for an empty string, so a missing key makes the field access below throw
    // and the catch takes over.
    val titleData = GsonBuilder().create().fromJson(
      data["localized_title"] ?: "",
      LocalizedMessageResponse::class.java
    )

    // App language "in" or "id" selects id and any other selects en, with "en" passed as the
    // default.
    when (LocaleHelper.retrieveAppLanguage(context, "en")) {
      "in", "id" -> {
        titleData.id
      }
      else -> {
        titleData.en
      }
    }
  } catch (e: Exception) {
    // A blank notification title falls back to the title_notification string resource.
    notification?.title.orEmpty().let {
      if (it.isBlank()) {
        context.getString(R.string.title_notification)
      } else {
        it
      }
    }
  }
}

fun RemoteMessage.buildNotificationMessage(context: PushNotificationListener): String {
  return try {
    val messageData = GsonBuilder().create().fromJson(
      data["localized_message"] ?: "",
      LocalizedMessageResponse::class.java
    )

    when (LocaleHelper.retrieveAppLanguage(context, "en")) {
      "in", "id" -> {
        messageData.id
      }
      else -> {
        messageData.en
      }
    }
  } catch (e: Exception) {
    // Unlike the title, the message has no resource fallback and may be empty.
    notification?.body ?: ""
  }
}
