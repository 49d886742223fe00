package com.miui.referrer.api;

/** Stand-in (see GetAppsReferrerClient): the install referrer a connected client reads. */
public final class GetAppsReferrerDetails {
    private final String installReferrer;
    private final String installVersion;
    private final long referrerClickTimestampSeconds;
    private final long referrerClickTimestampServerSeconds;
    private final long installBeginTimestampSeconds;
    private final long installBeginTimestampServerSeconds;

    GetAppsReferrerDetails(String installReferrer, String installVersion, long referrerClickTimestampSeconds,
            long referrerClickTimestampServerSeconds, long installBeginTimestampSeconds,
            long installBeginTimestampServerSeconds) {
        this.installReferrer = installReferrer;
        this.installVersion = installVersion;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.referrerClickTimestampServerSeconds = referrerClickTimestampServerSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.installBeginTimestampServerSeconds = installBeginTimestampServerSeconds;
    }

    public String getInstallReferrer() { return installReferrer; }

    public String getInstallVersion() { return installVersion; }

    public long getReferrerClickTimestampSeconds() { return referrerClickTimestampSeconds; }

    public long getReferrerClickTimestampServerSeconds() { return referrerClickTimestampServerSeconds; }

    public long getInstallBeginTimestampSeconds() { return installBeginTimestampSeconds; }

    public long getInstallBeginTimestampServerSeconds() { return installBeginTimestampServerSeconds; }
}
