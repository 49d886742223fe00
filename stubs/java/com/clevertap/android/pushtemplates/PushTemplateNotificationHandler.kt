// Stand-in for CleverTap's push templates library (com.clevertap.android:push-templates), which
// Maven Central does not serve: the notification handler the app registers with CleverTap, and the
// string helper the app calls. Templated pushes are shown through CleverTap's own basic renderer.
package com.clevertap.android.pushtemplates

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.interfaces.NotificationHandler

class PushTemplateNotificationHandler : NotificationHandler {

    override fun onMessageReceived(context: Context, message: Bundle, pushType: String): Boolean {
        CleverTapAPI.createNotification(context, message)
        return true
    }

    override fun onNewToken(context: Context, token: String, pushType: String): Boolean {
        CleverTapAPI.fcmTokenRefresh(context, token)
        return true
    }
}
