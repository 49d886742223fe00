/*
 * Turns string resources into styled text and masks text before an "@". The three resource helpers
 * differ only in how many format arguments go to getString before HtmlCompat parses the result in
 * legacy mode.
 */
package com.zalnelin.bluebird.utils

import android.content.Context

import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

object StringFormatUtils {
    fun setStringBold(context: Context, @StringRes stringId: Int): CharSequence {
        return HtmlCompat.fromHtml(
                context.resources.getString(stringId),
                HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    fun setStringBoldWithData(
            context: Context,
            @StringRes stringId: Int,
            data: String
    ): CharSequence {
        return HtmlCompat.fromHtml(
                context.resources.getString(stringId, data),
                HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    fun setStringBoldWithMultipleData(
            context: Context,
            @StringRes stringId: Int,
            data1: String,
            data2: String
    ): CharSequence {
        return HtmlCompat.fromHtml(
                context.resources.getString(stringId, data1, data2),
                HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    fun setMaskString(text: String?): String {
        val regex = Regex("^([^@])([^@]+)")

        val maskedText = text?.replace(regex) { matchResult ->
            val firstChar = matchResult.groupValues[1]
            val hiddenPart = "*".repeat(matchResult.groupValues[2].length)
            "$firstChar$hiddenPart"
        }

        return maskedText ?: ""
    }

    fun setMaskString2(email: String): String {
        val regex = Regex("^([^@]{1})([^@]+)([^@]{1}@)")

        return email.replace(regex) { matchResult ->
            val firstChar = matchResult.groupValues[1]
            val hiddenPart = "*".repeat(matchResult.groupValues[2].length)
            val lastChar = matchResult.groupValues[3] // last character before @, together with the @

            "$firstChar$hiddenPart$lastChar"
        }
    }
}
