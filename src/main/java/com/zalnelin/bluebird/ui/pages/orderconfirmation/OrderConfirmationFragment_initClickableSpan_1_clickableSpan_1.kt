/*
 * Makes a span of text react to taps and look like a link. A tap calls the fragment's
 * handleOpenTermsAndCondition. When drawn, the span is bold in the primary color and has no
 * underline.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.zalnelin.bluebird.R

/**
 * Click event to handle opening terms and condition
 */
class OrderConfirmationFragment_initClickableSpan_1_clickableSpan_1(
	private val fragment: OrderConfirmationFragment,
	private val usableContext: Context,
) : ClickableSpan() {

	override fun onClick(widget: View) {
		// Only delegates to the fragment; the tapped view is not used.
		fragment.handleOpenTermsAndCondition()
	}

	override fun updateDrawState(ds: TextPaint) {
		// The base call applies the default link color and underline first. The settings below
		// must come after it, or the defaults would replace them.
		super.updateDrawState(ds)
		ds.apply {
			// The color is looked up through usableContext each time the span is drawn.
			color = ContextCompat.getColor(usableContext, R.color.primary)
			isUnderlineText = false
			isFakeBoldText = true
		}
	}
}
