package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Stand-in for the Marketing Cloud SDK's push handling (not served by Maven Central): it tells the
 * marketing pushes (those the Marketing Cloud sends carry "_sid" = "SFMC") from the app's own; a
 * marketing push is taken and not shown, as no marketing push service is rebuilt.
 */
public final class PushMessageManager {
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    /** True when the message was a marketing push, which is then taken. */
    public boolean handleMessage(RemoteMessage message) {
        return isMarketingCloudPush(message);
    }
}
