/*
 * Shows two compare cards in one full-width row with an icon between them, or emits nothing when
 * the section's data marks it hidden. Both cards get equal width and a shared height.
 */
package com.belnolin.my.promo.ui.benefit_compare.components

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
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareSectionWidget

/**
 * Side-by-side compare section showing the current card vs the changed card.
 *
 * Displays: [CurrentCard] --> [Arrow Icon] --> [ChangedCard]
 */
@Composable
fun MPRCompareSection(
    section: MPRCompareSectionWidget,
    modifier: Modifier = Modifier
) {
    // Returning early emits no layout at all, so the caller's modifier, including any padding it
    // carries, is not applied either.
    if (!section.data.isVisible) return

    // IntrinsicSize.Max sizes the row to its tallest child's intrinsic height, and fillMaxHeight
    // on each card then stretches the shorter card to match.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MPRCompareCard(
            card = section.currentCard,
            isCurrentCard = true,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        )

        // Color.Unspecified keeps the drawable's own colors; at a fixed 24 dp, the two cards split
        // whatever width remains after both 8 dp gaps.
        Icon(
            painter = painterResource(R.drawable.ic_compare_benefit_compare),
            contentDescription = "Arrow",
            tint = Color.Unspecified,
            modifier = Modifier.size(24.dp)
        )

        // Same weight and height modifiers as the first card, so both stay mirror-sized; only the
        // card source and the isCurrentCard flag differ.
        MPRCompareCard(
            card = section.changedCard,
            isCurrentCard = false,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        )
    }
}
