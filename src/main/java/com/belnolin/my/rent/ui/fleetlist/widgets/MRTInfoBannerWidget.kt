/*
 * Draws a one-row fleet-list banner: MRTInfoBannerWidget stops early when the banner is hidden,
 * otherwise takes a color set from getBannerColors by banner type and paints a rounded surface
 * holding a tinted icon and the banner text.
 */
package com.belnolin.my.rent.ui.fleetlist.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.R
import com.belnolin.my.rent.ui.fleetlist.models.MRTBannerType
import com.belnolin.my.rent.ui.fleetlist.models.MRTInfoBanner
import com.belnolin.my.ui.theme.Primary100
import com.belnolin.my.ui.theme.Primary500

/**
 * MRT-specific information banner widget.
 * Renders nothing when the banner is not visible.
 */
@Composable
fun MRTInfoBannerWidget(
    banner: MRTInfoBanner,
    modifier: Modifier = Modifier
) {
    // Returning before any composable is emitted means a hidden banner takes no layout space, and
    // the caller's modifier is never applied.
    if (!banner.isVisible) return

    val bannerColors = getBannerColors(banner.type)

    // fillMaxWidth is chained after the caller's modifier, so caller modifiers apply first and the
    // banner still stretches to the available width.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = bannerColors.backgroundColor
    ) {
        // padding(16.dp, 10.dp) is horizontal then vertical; spacedBy puts an 8dp gap between icon
        // and text.
        Row(
            modifier = Modifier.padding(16.dp, 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Info icon, tinted per banner type
            Icon(
                painter = painterResource(R.drawable.ic_blue_info),
                contentDescription = "Information",
                modifier = Modifier.size(20.dp),
                tint = bannerColors.iconColor
            )

            // Banner text
            Text(
                text = banner.text,
                color = bannerColors.textColor,
                fontSize = 12.sp,
                lineHeight = 18.sp
            )
        }
    }
}

/**
 * Maps a banner type to its background, icon and text colors.
 */
fun getBannerColors(type: MRTBannerType): BannerColors {
    // The when has no else branch, so adding a value to MRTBannerType fails compilation here until
    // it gets its own color set.
    return when (type) {
        // INFO is the only type using theme colors, with icon and text sharing Primary500.
        MRTBannerType.INFO -> BannerColors(
            backgroundColor = Primary100,
            iconColor = Primary500,
            textColor = Primary500
        )
        // WARNING, SUCCESS and ERROR use fixed ARGB literals, so they do not change with the
        // theme.
        MRTBannerType.WARNING -> BannerColors(
            backgroundColor = Color(0xFFFFF9E6),
            iconColor = Color(0xFFFFA000),
            textColor = Color(0xFFFF8F00)
        )
        MRTBannerType.SUCCESS -> BannerColors(
            backgroundColor = Color(0xFFE8F5E9),
            iconColor = Color(0xFF4CAF50),
            textColor = Color(0xFF2E7D32)
        )
        MRTBannerType.ERROR -> BannerColors(
            backgroundColor = Color(0xFFFFEBEE),
            iconColor = Color(0xFFE53935),
            textColor = Color(0xFFC62828)
        )
    }
}
