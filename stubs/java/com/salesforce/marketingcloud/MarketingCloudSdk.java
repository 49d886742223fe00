package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK entry (not served by Maven Central). A marketing
 * push service is not rebuilt: init checks that the configuration names an app and a server, and
 * reports SUCCESS, or FAILED with the reason.
 */
public final class MarketingCloudSdk {
    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    public static final class InitializationStatus {
        public enum Status { SUCCESS, COMPLETED_WITH_DEGRADED_FUNCTIONALITY, FAILED }

        private final Status status;
        private final Throwable unrecoverableException;

        InitializationStatus(Status status, Throwable unrecoverableException) {
            this.status = status;
            this.unrecoverableException = unrecoverableException;
        }

        public Status status() {
            return status;
        }

        public Throwable unrecoverableException() {
            return unrecoverableException;
        }

        @Override
        public String toString() {
            return status.name();
        }
    }

    /** Told the SDK once it is ready. */
    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudConfig config;
    private static final MarketingCloudSdk INSTANCE = new MarketingCloudSdk();

    private final PushMessageManager pushMessageManager = new PushMessageManager();

    private MarketingCloudSdk() {
    }

    public static void init(Context context, MarketingCloudConfig config, InitializationListener listener) {
        boolean complete = config.applicationId() != null && !config.applicationId().isEmpty()
                && config.marketingCloudServerUrl() != null && !config.marketingCloudServerUrl().isEmpty();
        MarketingCloudSdk.config = complete ? config : null;
        listener.complete(complete
                ? new InitializationStatus(InitializationStatus.Status.SUCCESS, null)
                : new InitializationStatus(InitializationStatus.Status.FAILED,
                        new IllegalArgumentException("application id and server url are required")));
    }

    public static boolean isReady() {
        return config != null;
    }

    /** Hands the SDK to the listener once init has succeeded; before that the request is dropped. */
    public static void requestSdk(WhenReadyListener listener) {
        if (isReady()) listener.ready(INSTANCE);
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}
