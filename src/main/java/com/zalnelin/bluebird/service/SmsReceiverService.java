/*
 * Broadcast receiver for SMS Retriever results that hands a numeric code or a timeout to one
 * listener. onReceive ignores other actions and does nothing while no listener is set;
 * handleIntent reads the status from the extras, extracts a code on success, and throws
 * IllegalStateException for missing extras or status, which onReceive catches and logs.
 */
package com.zalnelin.bluebird.service;

import timber.log.Timber;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This service receives the retrieved SMS and passes its code to a listener.
 */

public class SmsReceiverService extends BroadcastReceiver {

    private SmsListener listener;

    public void setListener(SmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) &&
                listener != null) {
            try {
                handleIntent(intent);
            } catch (IllegalStateException exc) {
                Timber.i(exc);
            }
        }
    }

    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            Status status = (Status) bundle.get(SmsRetriever.EXTRA_STATUS);

            if (status != null) {
                // Status codes other than success and timeout end here without any listener call.
                if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    listener.onCodeReceived(extractCode(bundle));
                } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
                    listener.onTimeout();
                }
            } else {
                throw new IllegalStateException("Status SmsRetriever.EXTRA_STATUS is null");
            }
        } else {
            throw new IllegalStateException("Data bundle is null");
        }
    }

    private String extractCode(Bundle bundle) {
        String sms = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (sms != null) {
            // Finds the first run of four to eight digits; a longer run yields only its first
            // eight, so "code 123456789" gives "12345678".
            final Pattern codePattern = Pattern.compile("([0-9]{4,8})");
            final Matcher matcher = codePattern.matcher(sms);

            while (matcher.find()) {
                return matcher.group();
            }
        }

        // onCodeReceived gets null when the message is missing or holds no such run.
        return null;
    }

}
