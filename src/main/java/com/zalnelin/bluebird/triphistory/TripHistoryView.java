package com.zalnelin.bluebird.triphistory;

/**
 * The trip history screen, told how many unpaid trips there are.
 */
public interface TripHistoryView {
    void setBadgeCount(int count);
}
