/*
 * Draws loading placeholders for the benefit lists. The ride-list entry point passes only its
 * widget's item count to the shared card builder. That builder stacks that many card outlines
 * inside one shimmer-animated column. Each outline is made of grey rounded blocks that stand in
 * for an icon, two text lines and a button.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListShimmerWidget
import com.belnolin.my.ui.theme.gray200
import com.valentinilk.shimmer.shimmer

/**
 * Loading placeholder of the ride benefit list: as many shimmering card outlines as the widget
 * asks for.
 */
@Composable
fun BenefitListShimmer(widget: MPRRideBenefitListShimmerWidget) {
    // Only the item count is read from the widget, so changing other widget fields has no effect
    // on this placeholder.
    BenefitCardsShimmer(widget.ui.itemCount)
}

/**
 * [count] card outlines (icon, two text lines, a button) under one shimmer; the promo list shares
 * it.
 */
@Composable
fun BenefitCardsShimmer(count: Int) {
    // The shimmer modifier sits on the outer column, so every card animates under one shared
    // effect. The test tag lets UI tests find the placeholder.
    Column(
        modifier = Modifier.fillMaxWidth().shimmer().testTag("benefitListShimmer"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A count of zero or less runs the loop zero times, which leaves the column empty.
        repeat(count) {
            // The clip comes before the background so the white fill follows the 12dp corners. The
            // padding comes after it so the 16dp inset stays inside the white area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White)
                    .padding(16.dp),
            ) {
                ShimmerBlock(Modifier.size(56.dp))
                Spacer(Modifier.width(12.dp))
                // The weight gives the text column the width left after the 56dp icon block and
                // the 12dp spacer.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    ShimmerBlock(Modifier.fillMaxWidth(0.6f).height(14.dp))
                    ShimmerBlock(Modifier.fillMaxWidth().height(14.dp))
                    ShimmerBlock(Modifier.width(88.dp).height(32.dp))
                }
            }
        }
    }
}

@Composable
private fun ShimmerBlock(modifier: Modifier) {
    // The Spacer draws nothing by itself. The clip and background make the visible block, and its
    // size comes wholly from the caller's modifier.
    Spacer(modifier.clip(RoundedCornerShape(4.dp)).background(gray200))
}
