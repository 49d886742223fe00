/*
 * Passes a device token received by broadcast to the cached Tinode instance.
 */
package id.bluebird.chat.sdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import id.bluebird.chat.sdk.Cache;

public class BReceiverRefreshToken extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String token = intent.getStringExtra("token");
        // Null or empty tokens are ignored, so setDeviceToken is never called with them.
        if (token != null && !token.equals(""))
            Cache.getTinode().setDeviceToken(token);
    }
}
