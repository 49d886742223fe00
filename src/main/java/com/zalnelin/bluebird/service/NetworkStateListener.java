package com.zalnelin.bluebird.service;

/**
 * Told by NetworkStateReceiverService whether the device is online.
 */
public interface NetworkStateListener {
    void onNetworkAvailable();

    void onNetworkUnavailable();
}
