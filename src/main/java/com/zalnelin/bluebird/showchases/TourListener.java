package com.zalnelin.bluebird.showchases;

/**
 * Told when a tour puts its first step on the screen and when its last step is dismissed or the
 * tour is stopped.
 */
public interface TourListener {
    void onTourStarted();

    void onTourEnded();
}
