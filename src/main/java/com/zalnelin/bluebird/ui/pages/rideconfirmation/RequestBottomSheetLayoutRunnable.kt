package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.databinding.RideConfirmationFragmentBinding

/**
 * Requests a layout pass on the bottom sheet container.
 */
internal class RequestBottomSheetLayoutRunnable(
    private val binding: RideConfirmationFragmentBinding,
) : Runnable {
    /**
     * Layout happens on the next traversal, not inside this call.
     */
    override fun run() {
        binding.bottomSheetContainer.requestLayout()
    }
}
