/*
 * A clickable text span that runs a lambda on tap and paints its text in a fixed colour.
 */
package com.zalnelin.bluebird.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColorSpan(
    private val color: Int,
    private val underlineVisible: Boolean,
    private val onClick: () -> Unit
):ClickableSpan() {
    override fun onClick(view: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The default link styling is applied first, so the colour and underline set next override
        // it.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = underlineVisible
    }
}
