/*
 * Groups the background, icon and text colors used to draw one banner.
 */
package com.belnolin.my.rent.ui.fleetlist.widgets

import androidx.compose.ui.graphics.Color

data class BannerColors(
    val backgroundColor: Color,
    val iconColor: Color,
    val textColor: Color
)
