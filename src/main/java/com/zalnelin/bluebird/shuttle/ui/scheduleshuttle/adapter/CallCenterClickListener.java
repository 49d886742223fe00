package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter;

/**
 * Told which call centre number was tapped.
 */
public interface CallCenterClickListener {
    void onCallCenterClick(String phoneNumber);
}
