/*
 * Converts push-notification extras held in a Bundle into maps or into an
 * EventBusData.PushNotification. The title and message come from JSON localized fields chosen by
 * app language, with a fallback to plain fields when parsing fails. The other fields are parsed
 * from strings, with defaults for missing or malformed values.
 */
package com.zalnelin.bluebird.utils.extension

import android.content.Context
import android.os.Bundle
import com.google.gson.GsonBuilder
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.NotificationTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse

fun Bundle.toMap(): Map<String, String?> {
    val map = mutableMapOf<String, String?>()
    for (key in keySet()) {
        // Keys whose values are absent or not strings map to null here.
        map[key] = getString(key)
    }
    return map
}

fun Bundle.toNotification(context: Context): EventBusData.PushNotification =
    with(this) {
        // A missing or non-numeric id falls back to a random id from 1 to 100000 inclusive.
        val toNotificationId = getString("notification_id")?.toIntOrNull() ?: (1..100000).random()
        val toTitle = buildNotificationTitle(context)
        val toMessage = buildNotificationMessage(context)
        val toType = NotificationTypeEnum.search(getString("type").orEmpty())
        val toOrderId = getString("order_id")?.toLongOrNull()
        val toProductType = ProductEnum.fromValue(getString("product_type").orEmpty())
        // Only the exact strings "true" and "false" parse. Anything else, or a missing key, gives
        // false.
        val toIsRated = getString("is_rated")?.toBooleanStrictOrNull().orFalse()
        val toPayload = getString("payload").orEmpty()

        return@with EventBusData.PushNotification(
            id = toNotificationId,
            type = toType,
            title = toTitle,
            message = toMessage,
            orderId = toOrderId,
            productType = toProductType,
            isRated = toIsRated,
            payload = toPayload
        )
    }

/**
 * Parses localized_title as JSON and returns its id field when the app language is "in" or "id"
 * (default "en"), and its en field otherwise. An empty or missing field makes Gson return null,
 * and the field access then throws. That exception, like malformed JSON, lands in the catch, which
 * uses the plain title or, if that is blank, the app's notification title string.
 */
fun Bundle.buildNotificationTitle(context: Context): String {
    try {
        val gson = GsonBuilder().create()
        val title = getString("localized_title")
        val localizedTitle =
            gson.fromJson(title.orEmpty(), LocalizedMessageResponse::class.java)
        val langId = LocaleHelper.retrieveAppLanguage(context, "en")
        return when (langId) {
            "in", "id" -> localizedTitle.id
            else -> localizedTitle.en
        }
    } catch (e: Exception) {
        val title = getString("title").orEmpty()
        return if (title.isBlank()) context.getString(R.string.title_notification)
        else title
    }
}

/**
 * Same parsing as the title but from localized_message. On failure it returns the plain "title"
 * field, or an empty string if that is absent.
 */
fun Bundle.buildNotificationMessage(context: Context): String {
    try {
        val gson = GsonBuilder().create()
        val message = getString("localized_message")
        val localizedTitle =
            gson.fromJson(message.orEmpty(), LocalizedMessageResponse::class.java)
        val langId = LocaleHelper.retrieveAppLanguage(context, "en")
        return when (langId) {
            "in", "id" -> localizedTitle.id
            else -> localizedTitle.en
        }
    } catch (e: Exception) {
        return getString("title").orEmpty()
    }
}

/**
 * Unlike toMap, absent or non-string values become empty strings, so the map holds no nulls.
 */
fun Bundle.toHashMap(): HashMap<String, String> {
    val map = HashMap<String, String>()
    for (key in keySet()) {
        map[key] = getString(key).orEmpty()
    }
    return map
}
