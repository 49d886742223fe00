/*
 * Renders an MRTTextUI either as plain text or as an annotated string with styled, tappable spans.
 * MRTRichTextWidget only unwraps the widget's ui and passes it to MRTTextContent. When there are
 * spans, buildRichText finds each span's text inside the full text, styles that range, and tags
 * navigable ranges with the span's index. On tap, MRTTextContent reads the tag at the tapped
 * offset and maps it back to that span's navigation.
 */
package com.belnolin.my.rent.ui.widgets

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextStyle
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget

/**
 * Widget Rich Text - text với inline spans dùng AnnotatedString.
 * Hỗ trợ click spans.
 */
@Composable
fun MRTRichTextWidget(
    widget: MRTTextWidget,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onClick: (MRTNavigation) -> Unit = {},
) {
    MRTTextContent(
        ui = widget.ui,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight,
        maxLines = maxLines,
        overflow = overflow,
        onClick = onClick,
    )
}

/**
 * Render text from MRTTextUI — handles both plain text and rich text with spans.
 */
@Composable
fun MRTTextContent(
    ui: MRTTextUI,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onClick: (MRTNavigation) -> Unit = {},
) {
    // With no spans, plain Text is used, so onClick is never called.
    if (ui.span.isEmpty()) {
        Text(
            text = ui.text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            lineHeight = lineHeight,
            overflow = overflow,
            maxLines = maxLines,
        )
    } else {
        // The result is remembered, keyed on ui, color and fontSize, so it is rebuilt only when
        // one of these changes.
        val annotatedString = buildRichText(ui, color, fontSize)

        // lineHeight is applied only through this TextStyle because buildRichText takes no line
        // height.
        ClickableText(
            text = annotatedString,
            modifier = modifier,
            style = TextStyle(
                color = color,
                fontSize = fontSize,
                lineHeight = lineHeight,
            ),
            overflow = overflow,
            maxLines = maxLines,
            onClick = { offset ->
                annotatedString.getStringAnnotations("URL", offset, offset)
                    .firstOrNull()
                    ?.let { annotation ->
                        val index = annotation.item.toIntOrNull() ?: return@let
                        // The annotation holds an index into ui.span, so this bounds check guards
                        // the list lookup.
                        if (index in ui.span.indices) {
                            onClick(ui.span[index].data.navigation)
                        }
                    }
            },
        )
    }
}

@Composable
fun buildRichText(
    ui: MRTTextUI,
    color: Color,
    fontSize: TextUnit,
) = remember(ui, color, fontSize) {
    buildAnnotatedString {
        append(ui.text)

        // Each search starts after the previous match, so spans are matched in order. For the text
        // "a b a" with spans "a" and "a", the first matches at 0 and the second at 4. A span whose
        // text occurs only before the previous match is not found.
        var searchStart = 0
        ui.span.forEachIndexed { index, spanWidget ->
            val spanUi = spanWidget.ui
            val nav = spanWidget.data.navigation
            val spanText = spanUi.text
            // Empty span text is skipped because indexOf("") would match at searchStart and give
            // an empty range.
            if (spanText.isEmpty()) return@forEachIndexed

            val start = ui.text.indexOf(spanText, startIndex = searchStart)
            // An unmatched span gets no style and leaves searchStart unchanged for the next span.
            if (start < 0) return@forEachIndexed
            val end = start + spanText.length
            searchStart = end

            // style holds a single value, so a span is either bold or italic, never both.
            val fontWeight = when (spanUi.style) {
                MRTTextStyle.BOLD -> FontWeight.Bold
                else -> FontWeight.Normal
            }
            val fontStyle = when (spanUi.style) {
                MRTTextStyle.ITALIC -> FontStyle.Italic
                else -> FontStyle.Normal
            }
            // parseColor throws on a malformed string, so a bad or blank span color falls back to
            // the widget's color.
            val spanColor = try {
                if (spanUi.color.isNotEmpty()) {
                    Color(android.graphics.Color.parseColor(spanUi.color))
                } else {
                    color
                }
            } catch (_: Exception) {
                color
            }

            addStyle(
                SpanStyle(
                    color = spanColor,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle,
                ),
                start = start,
                end = end,
            )

            // The tag stores the span's position in ui.span even when earlier spans were skipped,
            // so the click lookup still finds the right span.
            if (nav.target != MRTNavigationTarget.NONE) {
                addStringAnnotation(
                    tag = "URL",
                    annotation = index.toString(),
                    start = start,
                    end = end,
                )
            }
        }
    }
}
