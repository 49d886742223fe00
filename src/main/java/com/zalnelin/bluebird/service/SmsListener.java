package com.zalnelin.bluebird.service;

/**
 * Told by SmsReceiverService the code of a retrieved SMS, or that none came in time.
 */
public interface SmsListener {
    void onCodeReceived(String code);

    void onTimeout();
}
