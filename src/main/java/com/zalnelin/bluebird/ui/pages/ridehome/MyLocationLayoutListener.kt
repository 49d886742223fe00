/*
 * After the first layout pass, sizes the cross-sell container to the space above the pick-up
 * field. It then slides the cross-sell widget up from below the bottom sheet. When that animation
 * ends, RequestLayoutRunnable lays out the bottom sheet again.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import android.view.View
import android.view.animation.DecelerateInterpolator

import com.zalnelin.bluebird.databinding.RideHomeFragmentBinding

class MyLocationLayoutListener(private val binding: RideHomeFragmentBinding) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot listener, so later layout passes do not
        // restart the animation.
        view.removeOnLayoutChangeListener(this)
        val widgetHeight = binding.pickUpDestinationEditText.top
        binding.crossSellContainer.layoutParams.height = widgetHeight
        binding.crossSellContainer.requestLayout()
        binding.crossSellWidget.apply {
            translationY = this@MyLocationLayoutListener.binding.bottomSheetContainer.height.toFloat()
            alpha = 1f
            animate().cancel()
            animate()
                .translationY(0f)
                .setDuration(1000L)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction(RequestLayoutRunnable(this@MyLocationLayoutListener.binding))
                .start()
        }
    }
}
