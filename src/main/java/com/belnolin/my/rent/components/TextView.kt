/*
 * Three composables wrap Material3 Text so callers get Ubuntu-styled body text in regular, medium
 * and bold variants. Each builds a one-face font family from a bundled font resource and passes it
 * to Text. Each also sets zero letter spacing, a fixed line height, and the gray body color from
 * the theme as its default color. The variants differ only in font face, default size, line height
 * and which extra styling parameter they expose.
 */
package com.belnolin.my.rent.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.belnolin.my.rent.R
import com.belnolin.my.ui.theme.grayBodyText

/**
 * Default 12 sp text gets an 18 sp line height, a 1.5 ratio. The line height stays 18 sp even if
 * fontSize is overridden, so 24.sp text would get lines shorter than the glyphs. Only this variant
 * exposes fontStyle.
 */
@Composable
fun UbuntuRegularText(
    text: String,
    modifier: Modifier = Modifier,
    weight: FontWeight = FontWeight.Normal,
    color: Color = grayBodyText,
    align: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = 12.sp,
    fontStyle: FontStyle = FontStyle.Normal
) {
    // The family holds one face, registered as Normal, so a weight argument other than Normal has
    // no matching face in it.
    val ubuntuRegularFont = Font(R.font.ubuntu_regular, FontWeight.Normal)
    val ubuntuFontFamily = FontFamily(ubuntuRegularFont)
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = weight,
        fontFamily = ubuntuFontFamily,
        letterSpacing = 0.sp,
        textAlign = align,
        lineHeight = 18.sp,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Default 14 sp text gets a fixed 21 sp line height, again 1.5.
 */
@Composable
fun UbuntuMediumText(
    text: String,
    modifier: Modifier = Modifier,
    weight: FontWeight = FontWeight.Medium,
    color: Color = grayBodyText,
    align: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = 14.sp
) {
    val ubuntuMediumFont = Font(R.font.ubuntu_medium, FontWeight.Medium)
    val ubuntuFontFamily = FontFamily(ubuntuMediumFont)
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = weight,
        fontFamily = ubuntuFontFamily,
        letterSpacing = 0.sp,
        textAlign = align,
        lineHeight = 21.sp,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Default 16 sp text gets a fixed 24 sp line height. Only this variant exposes a text decoration,
 * such as underline.
 */
@Composable
fun UbuntuBoldText(
    text: String,
    modifier: Modifier = Modifier,
    weight: FontWeight = FontWeight.Bold,
    fontSize: TextUnit = 16.sp,
    color: Color = grayBodyText,
    align: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    decoration: TextDecoration = TextDecoration.None
) {
    // The bold face is registered as Bold, matching the default weight parameter.
    val ubuntuBoldFont = Font(R.font.ubuntu_bold, FontWeight.Bold)
    val ubuntuFontFamily = FontFamily(ubuntuBoldFont)
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = weight,
        fontFamily = ubuntuFontFamily,
        letterSpacing = 0.sp,
        textDecoration = decoration,
        textAlign = align,
        lineHeight = 24.sp,
        overflow = overflow,
        maxLines = maxLines
    )
}
