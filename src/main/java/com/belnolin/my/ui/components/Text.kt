/*
 * Public text composables, each fixing one font weight and forwarding to the private MUIText,
 * which always sets the Ubuntu family on a Material 3 Text. The variants expose different
 * parameter sets. Only MUITextNormal takes decoration and font style. MUITextSemiBold takes
 * neither max lines nor overflow. Whatever a variant leaves out falls back to MUIText's own
 * defaults.
 */
package com.belnolin.my.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.theme.UbuntuFonts

/**
 * Texts of the UI kit: the Ubuntu family in one weight each. An unspecified colour or line height
 * falls back to the surrounding content colour and the font's own line height.
 */
@Composable
fun MUITextNormal(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    fontStyle: FontStyle? = null,
) = MUIText(text, FontWeight.Normal, modifier, color, fontSize, lineHeight, textAlign, maxLines, overflow, textDecoration, fontStyle)

/**
 * Medium weight. Decoration and font style stay at none through MUIText's defaults.
 */
@Composable
fun MUITextMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = MUIText(text, FontWeight.Medium, modifier, color, fontSize, lineHeight, textAlign, maxLines, overflow)

/**
 * Passes no maxLines or overflow, so semi-bold text always allows unlimited lines and clips any
 * overflow.
 */
@Composable
fun MUITextSemiBold(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
) = MUIText(text, FontWeight.SemiBold, modifier, color, fontSize, lineHeight, textAlign)

/**
 * Bold weight with the same parameters as MUITextMedium.
 */
@Composable
fun MUITextBold(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = MUIText(text, FontWeight.Bold, modifier, color, fontSize, lineHeight, textAlign, maxLines, overflow)

/**
 * The one place that builds the Text, so a change to the font family or a new style setting
 * applies to every variant. Its defaults cover the arguments the shorter variants do not pass.
 */
@Composable
private fun MUIText(
    text: String,
    weight: FontWeight,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    textAlign: TextAlign?,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    fontStyle: FontStyle? = null,
) {
    // Every public variant defaults fontSize to 14.sp. A null textAlign leaves the alignment to
    // Text's own default.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = weight,
        fontFamily = UbuntuFonts,
        lineHeight = lineHeight,
        textAlign = textAlign,
        textDecoration = textDecoration,
        maxLines = maxLines,
        overflow = overflow,
    )
}
