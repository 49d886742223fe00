package com.salesforce.marketingcloud.notifications;

import android.app.PendingIntent;
import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Marketing Cloud SDK's notification options (not served by Maven Central): the
 * small icon and how a message picks its launch intent and notification channel.
 */
public final class NotificationCustomizationOptions {
    public interface LaunchIntentProvider {
        PendingIntent getNotificationPendingIntent(Context context, Map<String, String> payload);
    }

    public interface ChannelIdProvider {
        String getNotificationChannelId(Context context, Map<String, String> payload);
    }

    private final int smallIconResId;
    private final LaunchIntentProvider launchIntentProvider;
    private final ChannelIdProvider channelIdProvider;

    private NotificationCustomizationOptions(int smallIconResId, LaunchIntentProvider launchIntentProvider,
                                             ChannelIdProvider channelIdProvider) {
        this.smallIconResId = smallIconResId;
        this.launchIntentProvider = launchIntentProvider;
        this.channelIdProvider = channelIdProvider;
    }

    public static NotificationCustomizationOptions create(int smallIconResId, LaunchIntentProvider launchIntentProvider,
                                                          ChannelIdProvider channelIdProvider) {
        return new NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider);
    }

    public int getSmallIconResId() {
        return smallIconResId;
    }

    public String channelId(Context context, Map<String, String> payload) {
        return channelIdProvider == null ? null : channelIdProvider.getNotificationChannelId(context, payload);
    }
}
