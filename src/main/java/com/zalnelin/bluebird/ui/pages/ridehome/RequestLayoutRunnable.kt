/*
 * Requests a new layout of the bottom sheet container, and runs as the end action of the
 * cross-sell slide-in animation.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import com.zalnelin.bluebird.databinding.RideHomeFragmentBinding

class RequestLayoutRunnable(private val binding: RideHomeFragmentBinding) : Runnable {
    override fun run() {
        binding.bottomSheetContainer.requestLayout()
    }
}
