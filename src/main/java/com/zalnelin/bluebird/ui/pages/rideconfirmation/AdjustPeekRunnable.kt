package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.view.View

/** Re-adjusts three-item peek and swipe-up hint before [view] is drawn. */
internal class AdjustPeekRunnable(
    private val view: View,
    private val fragment: RideConfirmationFragment,
) : Runnable {
    /**
     * Runs both steps on each post, with the peek adjustment first and then the hint visibility.
     */
    override fun run() {
        fragment.adjustPeekForThreeItems()
        fragment.updateSwipeUpHintVisibility()
    }
}
