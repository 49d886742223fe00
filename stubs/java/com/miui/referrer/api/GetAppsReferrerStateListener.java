package com.miui.referrer.api;

/** Stand-in (see GetAppsReferrerClient): what a caller of startConnection hears back. */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
