/*
 * Passes bottom sheet state changes on to the fragment, which handles them.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val fragment: DeliveryConfirmationFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide offsets are dropped, so the fragment sees state changes but not drag progress.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // do nothing
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.handleBottomSheetStateChanged(bottomSheet, newState)
    }
}
