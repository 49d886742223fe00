/*
 * Defines the app's palette as top-level Compose colors that the theme and components such as
 * MUISwitch import by name. Each value is written as 0xAARRGGBB, and a leading FF byte makes a
 * color fully opaque. Several names hold the same value, for example Primary600 and UsafaBlue,
 * Primary500 and CyanBlue, and BlueGray and CoolGrey, so editing one of a pair leaves the other
 * unchanged.
 */
package com.belnolin.my.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * BluebirdBlue is the checked track and border color of MUISwitch; the Light and Dark entries
 * below are lighter and darker shades of the same blue.
 */
val BluebirdBlue = Color(0xFF0066CC)
val BluebirdBlueLight = Color(0xFF3385D6)
val BluebirdBlueDark = Color(0xFF004C99)
val Primary100 = Color(0xFFF2F6FB) // #F2F6FB
val Primary200 = Color(0xFFE6EFF8) // #E6EFF8
val Primary300 = Color(0xFF669ED4) // #669ED4
val Primary500 = Color(0xFF005EB8) // #005EB8
val Primary600 = Color(0xFF004B93) // #004B93
val BluebirdYellow = Color(0xFFFFCC00)
val BluebirdYellowLight = Color(0xFFFFD633)
val BluebirdYellowDark = Color(0xFFCC9900)

// Gradient Colors
val GradientYellowDark = Color(0xFFC89B00)      // Dark yellow/gold
val GradientYellowLight = Color(0xFFDEC366)      // Light yellow

// Gray Colors
val Gray50 = Color(0xFFFAFAFA)
val Gray100 = Color(0xFFF5F5F5)
val Gray200 = Color(0xFFEEEEEE)
/**
 * MUISwitch uses Gray300 for the unchecked track and border, the subtitle, the disabled title and
 * all disabled tracks and borders, so changing it restyles all of those at once.
 */
val Gray300 = Color(0xFFE0E0E0)
val Gray400 = Color(0xFFBDBDBD)
val Gray500 = Color(0xFF9E9E9E)
val Gray600 = Color(0xFF757575)
/**
 * Gray700 is the title color of MUISwitch while it is enabled.
 */
val Gray700 = Color(0xFF616161)
val Gray800 = Color(0xFF424242)
val Gray900 = Color(0xFF212121)

val GrayBodyText = Color(0xFF666666) // #666666
/**
 * GrayTitleText has the same value as RaisinBlack, and GrayDisable below matches GrayMedium.
 */
val GrayTitleText = Color(0xFF222222) // #222222
val BlueGrayPlain = Color(0xFF58627A) // #58627A
val GrayF8F8F8 = Color(0xFFF8F8F8) // #F8F8F8
val GraySubtitle = Color(0xFF444444) // #444444
val GrayDisable = Color(0xFF888888) // #888888
val BlueTriangle = Color(0xFF0A3E70) // #0A3E70
val GrayTrackBar = Color(0xFFD9E1ED) // #D9E1ED
val DarkGrayBlue = Color(0xFF35405A) // #35405A

val Success = Color(0xFF4CAF50)
val Success500 = Color(0xFF00B496)
val Warning = Color(0xFFFF9800)
val Warning100 = Color(0xFFFFF7F5) // #FFF7F5
val Warning300 = Color(0xFFFFAC8B) // #FFAC8B ~300
val Warning500 = Color(0xFFFF753F) // #FF753F ~500
val Warning600 = Color(0xFFCC5D32) // #CC5D32 ~600
val Error = Color(0xFFF44336)
val Info = Color(0xFF2196F3)

/**
 * In the light set, background and surface are both pure white, while the dark set keeps the
 * surface slightly lighter than the background.
 */
val BackgroundLight = Color(0xFFFFFFFF)
val BackgroundDark = Color(0xFF121212)
val SurfaceLight = Color(0xFFFFFFFF)
val SurfaceDark = Color(0xFF1E1E1E)

val UsafaBlue = Color(0xFF004B93)   // #004B93
val AliceBlue = Color(0xFFEAF2FC)   // #EAF2FC
val RaisinBlack = Color(0xFF222222) // #222222
val Water = Color(0xFFD7E9FF)    // #D7E9FF
val Danger = Color(0xFFBE321E)      // #BE321E
val Danger100 = Color(0xFFFBF4F3)   // #FBF4F3
val Danger200 = Color(0xFFFF8EAE8)   // #F8EAE8
val Danger300 = Color(0xFFD88478)   // #D88478
/**
 * Danger600 and VividAuburn share this value, as Livid does with Primary300 further down.
 */
val Danger600 = Color(0xFF982818) // #982818
val GrayLight = Color(0xFFDEDEDE)
val GrayMedium = Color(0xFF888888)

val CyanBlue = Color(0xFF005EB8) //#005EB8
val CyanBlueLight = Color(0xFF337EC6)
val BlueGray = Color(0xFF8A93A7)//FF8A93A7
val VividAuburn= Color(0xFF982818)
val AzureishWhite = Color(0xFFE1EAF3)
val CoolGrey = Color(0xFF8A93A7)
val Livid = Color(0xFF669ED4)
val OffGreen = Color(0xFFE6F7F4)
val Observatory = Color(0xFF009078)
val Teal500 = Color(0xFF009688)
val Teal600 = Color(0xFF00796B)
val IronBird500 = Color(0xFFCD4727)
val BlueLabel = Color(0xFF2C81D3)
