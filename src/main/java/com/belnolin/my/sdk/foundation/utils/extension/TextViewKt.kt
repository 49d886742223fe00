/*
 * Renders MFDTextUI models into TextViews, with every overload catching and logging exceptions.
 * The single-model overload sets visibility, text, color, style and strike-through. The label
 * overload forwards to it. The list overload first uses that single-model overload to render entry
 * 0 as the base text. It then finds each later entry inside that text and adds click, style and
 * color spans over the match.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import android.graphics.Color
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI

fun TextView.applyUI(ui: MFDTextUI?): Unit = try {
    // A null model hides the view and leaves all its other properties as they were.
    if (ui == null) {
        visibility = View.GONE
    } else {
        visibility = if (ui.isVisible) View.VISIBLE else View.GONE
        isEnabled = ui.isEnable
        text = ui.text
        setTextColor(ui.color.toColorInt())
        val style = when (ui.textStyle) {
            MFDTextStyle.BOLD -> Typeface.BOLD
            MFDTextStyle.ITALIC -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        // Passing the current typeface keeps the font family and changes only bold or italic.
        setTypeface(typeface, style)
        if (ui.isStrikeThrough) {
            paintFlags = paintFlags or STRIKE_THRU_TEXT_FLAG
        } else Unit
    }
} catch (e: Exception) {
    e.toLog("TextView.applyUI")
}

fun TextView.applyUI(data: MFDLabelUI) = try {
    // A null data.text reaches the null branch of the single-model overload and hides the view.
    applyUI(data.text)
} catch (e: Exception) {
    e.toLog("TextView.applyUI")
}

fun android.widget.TextView.applyUI(data: List<MFDTextUI>, onClickableSpan: () -> Unit) =
    try {
        data.firstOrNull()?.also {
            applyUI(it)
        }
        // This is built from the text just set by entry 0; if the list is empty it is whatever
        // text the view already had.
        val spannableString = SpannableStringBuilder().append(text.toString())
        data.forEachIndexed { index, textData ->
            if (index != 0) {
                // Only the first occurrence is styled. For example, with base text "Read the terms
                // and terms" and an entry "terms", the span covers indices 9 to 14.
                val startIndexOfLink = spannableString.indexOf(textData.text)
                // Entries whose text does not appear in the base text get no spans.
                if (startIndexOfLink == -1) return@forEachIndexed
                if (textData.isClickable) {
                    val linkClickSpan = object : ClickableSpan() {
                        override fun onClick(widget: android.view.View) {
                            // Every clickable entry calls the same callback, so the handler cannot
                            // tell which link was tapped.
                            onClickableSpan()
                        }

                        override fun updateDrawState(ds: android.text.TextPaint) {
                            super.updateDrawState(ds)
                            // This removes the default link underline, and the ForegroundColorSpan
                            // added below sets the color.
                            ds.isUnderlineText = false
                        }
                    }
                    spannableString.setSpan(
                        linkClickSpan,
                        startIndexOfLink,
                        startIndexOfLink + textData.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val style = when (textData.textStyle) {
                    MFDTextStyle.BOLD -> Typeface.BOLD
                    MFDTextStyle.ITALIC -> Typeface.ITALIC
                    else -> null
                }
                style?.let {
                    spannableString.setSpan(
                        StyleSpan(it),
                        startIndexOfLink,
                        startIndexOfLink + textData.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Color.parseColor throws on a malformed hex. The catch then skips the assignment
                // below, and the view keeps entry 0's plain text.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor(textData.color.hex)),
                    startIndexOfLink,
                    startIndexOfLink + textData.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        this.text = spannableString
        // Without LinkMovementMethod, ClickableSpans do not receive taps. It is installed even
        // when no entry is clickable.
        this.movementMethod = LinkMovementMethod.getInstance()
    } catch (e: Exception) {
        e.toLog("TextView.applyUI")
    }
