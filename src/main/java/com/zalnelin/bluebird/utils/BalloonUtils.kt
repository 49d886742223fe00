/*
 * Builds two tooltip balloons, one explaining estimated fares and one explaining fixed prices.
 * Both share one style: white 12sp text on a dark grey-blue rounded background, an arrow aligned
 * to the anchor, and no animation. They differ only in their text string. Each balloon is tied to
 * the given lifecycle owner, and building it does not show it.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zalnelin.bluebird.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

object BalloonUtils {

    /**
     * Non-focusable and kept open on outside touches, so only a tap on the balloon itself
     * dismisses it.
     */
    fun getEstimatedFareBalloon(context: Context, lifecycleOwner: LifecycleOwner): Balloon {
        return Balloon.Builder(context)
                .setWidth(Int.MIN_VALUE)
                .setHeight(Int.MIN_VALUE)
                .setMarginRight(80)
                .setText(context.getString(R.string.fleet_list_adapter_tooltip_estimated_fare_description))
                .setTextColorResource(R.color.white)
                .setTextSize(12f)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setPadding(8)
                .setCornerRadius(8f)
                .setBackgroundColorResource(R.color.darkGreyBlue)
                .setBalloonAnimation(BalloonAnimation.NONE)
                .setFocusable(false)
                .setDismissWhenTouchOutside(false)
                .setDismissWhenClicked(true)
                .setLifecycleOwner(lifecycleOwner)
                .build()
    }

    /**
     * Uses the same settings as getEstimatedFareBalloon, so any style change must be made in both
     * builders to keep them matching.
     */
    fun getFixedPriceBalloon(context: Context, lifecycleOwner: LifecycleOwner): Balloon {
        return Balloon.Builder(context)
                .setWidth(Int.MIN_VALUE)
                .setHeight(Int.MIN_VALUE)
                .setMarginRight(80)
                .setText(context.getString(R.string.fleet_list_adapter_tooltip_fixed_price_description))
                .setTextColorResource(R.color.white)
                .setTextSize(12f)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setPadding(8)
                .setCornerRadius(8f)
                .setBackgroundColorResource(R.color.darkGreyBlue)
                .setBalloonAnimation(BalloonAnimation.NONE)
                .setFocusable(false)
                .setDismissWhenTouchOutside(false)
                .setDismissWhenClicked(true)
                .setLifecycleOwner(lifecycleOwner)
                .build()
    }

}
