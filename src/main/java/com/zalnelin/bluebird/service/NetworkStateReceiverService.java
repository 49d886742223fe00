/*
 * Broadcast receiver that recomputes connectivity on each broadcast and pushes the result to every
 * registered listener as an available or unavailable callback. A listener added later is told the
 * last known state at once; before any broadcast that state is false, so it hears unavailable.
 */
package com.zalnelin.bluebird.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnelin.bluebird.data.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This service to listening state connection available and not available.
 */

public class NetworkStateReceiverService extends BroadcastReceiver {

    private boolean online;
    private List<NetworkStateListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        this.online = NetworkUtil.isConnected(context);
        notifyListeners();
    }

    private void notifyListeners() {
        for (NetworkStateListener listener : listeners) {
            notifyListener(listener);
        }
    }

    private void notifyListener(NetworkStateListener listener) {
        // addListener accepts null, so null entries can sit in the list and are skipped here.
        if (listener != null) {
            if (this.online) {
                listener.onNetworkAvailable();
            } else {
                listener.onNetworkUnavailable();
            }
        }
    }

    public void addListener(NetworkStateListener listener) {
        listeners.add(listener);
        notifyListener(listener);
    }
}
