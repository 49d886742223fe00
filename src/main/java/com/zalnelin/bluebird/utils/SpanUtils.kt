/*
 * Applies span objects to the first occurrence of given substrings in a text and returns a
 * SpannableStringBuilder over it.
 */
package com.zalnelin.bluebird.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

object SpanUtils {

    fun createSpans(
            text: String,
            spanSpecs: List<Pair<String, Any>>
    ): Spannable {
        val spannableText = SpannableStringBuilder(text)
        spanSpecs.forEachIndexed { _, spanSpec ->
            // stop at the first spec that cannot be placed
            val start = text.indexOf(spanSpec.first)
            if (start < 0) return spannableText
            val end = start + spanSpec.first.length
            if (end > text.length) return spannableText
            spannableText.setSpan(spanSpec.second, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableText
    }
}
