package com.belnolin.my.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.belnolin.my.ui.R

/**
 * SemiBold reuses the medium file, so SemiBold and Medium render identically.
 */
val UbuntuFonts = FontFamily(
    Font(R.font.ubuntu_regular, FontWeight.Normal),
    Font(R.font.ubuntu_medium, FontWeight.Medium),
    Font(R.font.ubuntu_medium, FontWeight.SemiBold),
    Font(R.font.ubuntu_bold, FontWeight.Bold),
)

// The lower camel case name that Button.kt uses; its own getter name keeps it apart from UbuntuFonts.
@get:JvmName("getUbuntuFontsFamily")
val ubuntuFonts = UbuntuFonts
