/*
 * Moves the map's watermark, found by the tag "GoogleWatermark" in the fragment view, to the
 * bottom-left corner with dp margins. When the view or tag is absent, nothing changes.
 */
package com.zalnelin.bluebird.utils.extension

import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.maps.SupportMapFragment

/**
 * Get Watermark View
 */
fun SupportMapFragment.getGoogleWatermark(): View? {
    return view?.findViewWithTag("GoogleWatermark")
}

fun SupportMapFragment.setGoogleWatermarkPosition(bottomMargin: Float, leftMargin: Float) {
    getGoogleWatermark()?.let { googleWatermark ->
        (googleWatermark.layoutParams as RelativeLayout.LayoutParams).let {
            val context = googleWatermark.context

            it.bottomMargin = context.dp2px(bottomMargin)
            it.leftMargin = context.dp2px(leftMargin)
            it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            it.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            it.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
            // Clearing the top and end anchors keeps the view from stretching between opposite
            // edges.
            it.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            it.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            // Reassigning the params makes the layout apply the changed margins and rules.
            googleWatermark.layoutParams = it
        }
    }
}
