package com.belnolin.my.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing scale of the UI kit, in steps of the 8dp grid.
 */
object Spacing {
    val extraSmall = 4.dp
    val small = 8.dp
    val medium = 16.dp
    val large = 24.dp
    val extraLarge = 32.dp
    val xLarge = extraLarge
    val xxxLarge = 64.dp
}
