/*
 * Keeps the fragment's two fare balloons in step with the fleet list's current anchor, storing the
 * last anchor in a weak reference on the fragment so unchanged anchors are skipped.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.view.View
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.utils.extension.orFalse
import java.lang.ref.WeakReference

/**
 * Moves the fare tooltip onto the anchor of the selected fleet item, hiding it when there is none.
 */
internal class TooltipReanchorRunnable(
    private val hostView: View,
    private val fragment: RideConfirmationFragment,
    private val selected: ServiceTypeBundle?
) : Runnable {
    override fun run() {
        val anchor = fragment.binding.fleetListWidget.tooltipAnchorForSelected(selected)
        if (anchor == null) {
            fragment.estimatedFareBalloon?.dismiss()
            fragment.fixedPriceBalloon?.dismiss()
            fragment.lastTooltipAnchor = null
            return
        }
        // When the anchor is the same view as last time nothing is re-shown, so repeated runs
        // leave the balloon alone.
        if (fragment.lastTooltipAnchor?.get() != anchor) {
            fragment.estimatedFareBalloon?.dismiss()
            fragment.fixedPriceBalloon?.dismiss()
            when {
                // A non-golden, non-fixed fare shows the estimated-fare balloon; for example
                // isFixedFare false with isGoldenBird false picks this branch.
                !selected?.isGoldenBird().orFalse() && selected != null && !selected.isFixedFare -> {
                    fragment.estimatedFareBalloon?.showAlignTop(anchor)
                }
                // A fixed fare on a non-golden service shows the fixed-price balloon instead.
                !selected?.isGoldenBird().orFalse() && selected?.isFixedFare == true -> {
                    fragment.fixedPriceBalloon?.showAlignTop(anchor)
                }
                else -> {
                    // Golden services or a null selection show neither balloon, though the anchor
                    // is still recorded below.
                    fragment.estimatedFareBalloon?.dismiss()
                    fragment.fixedPriceBalloon?.dismiss()
                }
            }
            // A weak reference so the fragment does not keep a detached list item view alive.
            fragment.lastTooltipAnchor = WeakReference(anchor)
        }
    }
}
