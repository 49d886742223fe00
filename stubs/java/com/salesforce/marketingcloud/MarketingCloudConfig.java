package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's configuration (the SDK is not served by Maven
 * Central): the app id, access token, server, MID and notification options it is built with.
 */
public class MarketingCloudConfig {
    private final String applicationId;
    private final String accessToken;
    private final String serverUrl;
    private final String mid;
    private final NotificationCustomizationOptions notificationOptions;

    private MarketingCloudConfig(Builder builder) {
        applicationId = builder.applicationId;
        accessToken = builder.accessToken;
        serverUrl = builder.serverUrl;
        mid = builder.mid;
        notificationOptions = builder.notificationOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String applicationId() {
        return applicationId;
    }

    public String accessToken() {
        return accessToken;
    }

    public String marketingCloudServerUrl() {
        return serverUrl;
    }

    public String mid() {
        return mid;
    }

    public NotificationCustomizationOptions notificationCustomizationOptions() {
        return notificationOptions;
    }

    public static class Builder {
        private String applicationId;
        private String accessToken;
        private String serverUrl;
        private String mid;
        private NotificationCustomizationOptions notificationOptions;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setMarketingCloudServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            this.notificationOptions = options;
            return this;
        }

        public MarketingCloudConfig build(Context context) {
            return new MarketingCloudConfig(this);
        }
    }
}
