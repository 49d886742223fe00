/*
 * Defines three single-font families, each binding one Ubuntu font resource to its weight, so
 * Compose text can refer to bold, medium or regular directly.
 */
package com.zalnelin.bluebird.utils.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.zalnelin.bluebird.R

val fontUubntuBold = FontFamily(
    Font(R.font.ubuntu_bold, FontWeight.Bold)
)
val fontUbuntuMedium = FontFamily(
    Font(R.font.ubuntu_medium, FontWeight.Medium)
)

val fontUbuntuRegular = FontFamily(
    Font(R.font.ubuntu_regular, FontWeight.Normal)
)
