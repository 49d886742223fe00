// Part of the push templates stand-in (see PushTemplateNotificationHandler.kt).
package com.clevertap.android.pushtemplates

fun String?.isNotNullAndEmpty(): Boolean = !isNullOrEmpty()
