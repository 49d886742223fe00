package com.belnolin.my.ui.theme

import androidx.compose.ui.graphics.Color

// The feature modules name these colours in lower camel case; each name points at its value in
// Color.kt. (A file of their own: in Color.kt their getters would clash with the capitalised ones.)
val aliceBlue = AliceBlue
val backgroundLight = BackgroundLight
val blueGray = BlueGray
val blueGrayPlain = BlueGrayPlain
val blueLabel = BlueLabel
val blueTriangle = BlueTriangle
val bluebirdBlue = BluebirdBlue
val bluebirdYellow = BluebirdYellow
val coolGrey = CoolGrey
val cyanBlue = CyanBlue
val cyanBlueLight = CyanBlueLight
val danger = Danger
val danger100 = Danger100
val danger200 = Danger200
val danger600 = Danger600
val error = Error
val gradientYellowDark = GradientYellowDark
val gradientYellowDarkest = Color(0xFF9E7A00) // shade under the gold ribbon's fold
val gradientYellowLight = GradientYellowLight
val gray200 = Gray200
val gray400 = Gray400
val gray500 = Gray500
val gray600 = Gray600
val gray700 = Gray700
val grayBodyText = GrayBodyText
val grayDisable = GrayDisable
val grayF8F8F8 = GrayF8F8F8
val grayLight = GrayLight
val grayMedium = GrayMedium
val graySubtitle = GraySubtitle
val grayTitleText = GrayTitleText
val grayTrackBar = GrayTrackBar
val observatory = Observatory
val primary100 = Primary100
val primary200 = Primary200
val primary300 = Primary300
val primary500 = Primary500
val raisinBlack = RaisinBlack
val success = Success
val surfaceLight = SurfaceLight
val warning100 = Warning100
val warning500 = Warning500
val warning600 = Warning600
