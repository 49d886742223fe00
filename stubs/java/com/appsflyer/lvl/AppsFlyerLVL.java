package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's LVL module (its Google Play licence check), which Maven Central does not
 * serve and whose licence server is not rebuilt: the AppsFlyer SDK calls checkLicense on start, and
 * the check always refuses.
 */
public final class AppsFlyerLVL {

    /** What the SDK hands in for the answer. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence check refused: no licence server here"));
    }
}
