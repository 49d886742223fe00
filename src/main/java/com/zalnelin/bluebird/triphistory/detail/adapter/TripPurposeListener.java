package com.zalnelin.bluebird.triphistory.detail.adapter;

/**
 * Told when the rider taps the editable trip purpose row of a trip's details.
 */
public interface TripPurposeListener {
    void onTripPurposeClick();
}
