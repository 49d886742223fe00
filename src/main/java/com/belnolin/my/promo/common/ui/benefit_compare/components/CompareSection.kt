/*
 * Lays out one comparison row with the current card on the left, an arrow icon in the middle and
 * the changed card on the right, or renders nothing when the section's data marks it hidden. The
 * two cards split the free width equally and stretch to a shared height.
 */
package com.belnolin.my.promo.common.ui.benefit_compare.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belnolin.my.promo.R
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareSectionWidget

@Composable
fun CompareSection(
    section: MPRRideCompareSectionWidget,
    modifier: Modifier = Modifier
) {
    // Hidden sections render nothing
    if (!section.data.isVisible) return

    // IntrinsicSize.Max sizes the row to its tallest child, so each card's fillMaxHeight gives
    // both cards equal height even when one has more content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both cards take weight 1f, so each gets half of the width left after the 24dp icon and
        // two 8dp gaps.
        CompareCard(
            card = section.currentCard,
            isCurrentCard = true,
            modifier = Modifier.weight(1f).fillMaxHeight()
        )

        // Color.Unspecified keeps the drawable's own colors instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.ic_compare_benefit_compare),
            contentDescription = "Arrow",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        CompareCard(
            card = section.changedCard,
            isCurrentCard = false,
            modifier = Modifier.weight(1f).fillMaxHeight()
        )
    }
}
