package com.zalnelin.bluebird.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Takes away what the app still shows about an order once the screens are done with it: the
 * push notification of the order, which the push listener posts under the order's id.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void clear(Context context, long orderId) {
        NotificationManagerCompat.from(context).cancel((int) orderId);
    }
}
