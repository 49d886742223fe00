/*
 * Handles a broadcast that dismisses the incoming-call notification and, for the call-close
 * action, hangs up the cached topic's video call, logs a rejection analytics event and ends the
 * in-progress call state.
 */
package id.bluebird.chat.sdk.app;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import co.tinode.tinodesdk.Topic;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import id.bluebird.chat.sdk.Cache;

public class BReceiverHangUp extends BroadcastReceiver {
    private static final String TAG = "BReceiverHangUp";
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Runs for every received intent, before the action check, so any broadcast here clears
        // the incoming-call notification.
        manager.cancel("incoming_call", 0);
        if ("bluebird.intent.action.call.CLOSE".equals(intent.getAction())) {
            String topicName = intent.getStringExtra("id.bluebird.chat.TOPIC_CALL");
            int seq = intent.getIntExtra("id.bluebird.chat.SEQ", -1);
            Topic topic = Cache.getTinode().getTopic(topicName);
            // A missing SEQ extra yields -1, so hang-up is skipped without a positive sequence or
            // a cached topic.
            if (topic != null && seq > 0) {
                topic.videoCallHangUp(seq);
            }

            // Log analytics event: call rejected
            if (topicName != null) {
                BtalkApp.getAnalyticsHelper().callReject(topicName);
            } else {
                String message = "Cannot log call_reject analytics: topicName is null (action=" + intent.getAction() + ")";
                Log.w(TAG, message);
                FirebaseCrashlytics.getInstance().log(message);
            }

            Cache.endCallInProgress();

        }
    }
}
