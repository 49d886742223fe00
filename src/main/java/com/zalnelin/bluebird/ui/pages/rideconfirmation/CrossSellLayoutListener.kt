/*
 * One-shot layout listener that sizes the cross-sell container to end at the layout handle's top,
 * then slides the cross-sell widget up into view over one second, running a bottom-sheet layout
 * request when the slide ends.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.zalnelin.bluebird.databinding.RideConfirmationFragmentBinding

@Suppress("MagicNumber")
internal class CrossSellLayoutListener(
    private val fragment: RideConfirmationFragment,
    private val binding: RideConfirmationFragmentBinding
) : View.OnLayoutChangeListener {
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
        // Removed first so this setup runs only on the first layout change.
        view.removeOnLayoutChangeListener(this)
        val top1 = fragment.binding.layoutHandle.top
        binding.crossSellContainer.layoutParams.height = top1
        binding.crossSellContainer.requestLayout()
        // Starts the widget shifted down by the bottom sheet's full height, so animating to 0
        // brings it up into place.
        binding.crossSellWidget.translationY = binding.bottomSheetContainer.height.toFloat()
        binding.crossSellWidget.alpha = 1f
        binding.crossSellWidget.animate()
            .translationY(0f)
            .setDuration(1000L)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction(RequestBottomSheetLayoutRunnable(binding))
            .start()
    }
}
