/*
 * Applies an MFDViewUI model to any View, setting visibility, background and enabled state, and
 * hides the view when the model is null. The banner overload passes the widget's ui through, so a
 * null widget also hides the view.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import android.graphics.drawable.GradientDrawable
import android.view.View

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.fleet.widget.crossSellingBanner.MFDCrossSellingBannerWidget

fun android.view.View.applyUI(ui: MFDViewUI?) =
    try {
        if (ui == null) {
            visibility = View.GONE
        } else {
            visibility = if (ui.isVisible) View.VISIBLE else View.GONE
            // When asGradientDrawable returns null, the view keeps its existing background.
            val drawable: GradientDrawable? = ui.asGradientDrawable()
            drawable?.also {
                background = it
            }
            isEnabled = ui.isEnable
        }
    } catch (e: Exception) {
        e.toLog("View.applyUI")
    }

fun android.view.View.applyUI(widget: MFDCrossSellingBannerWidget?) =
    try {
        applyUI(widget?.ui)
    } catch (e: Exception) {
        e.toLog("View.applyUI")
    }
