/*
 * Crash callback owned by a CrashDetector. On a crash, and only while CrashDetector reports
 * detection as enabled, it logs an info line under the detector's tag and passes a freshly built
 * report to the detector's reporter. The owner must be non-null at construction.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

import j$.util.Objects;

public final class CrashListener implements CrashCallback {
    public final CrashDetector owner;

    public CrashListener(CrashDetector crashDetector) {
        this.owner = (CrashDetector) Objects.requireNonNull(crashDetector);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.CrashCallback
    public final void onCrash() {
        if (CrashDetector.isCrashDetectionEnabled()) {
            Log.i(CrashDetector.getLogTag(), "A crash was detected!");
            CrashDetector crashDetector = this.owner;
            crashDetector.getReporter().report(crashDetector.buildReport());
        }
    }
}
