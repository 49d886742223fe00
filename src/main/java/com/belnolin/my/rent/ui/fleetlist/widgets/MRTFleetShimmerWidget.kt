/*
 * Lays out one placeholder row of fixed-size shimmer blocks, so a loading list keeps a steady row
 * shape. The sizes and the 12dp gaps set that shape, and nothing in the row reacts to input or
 * data.
 */
package com.belnolin.my.rent.ui.fleetlist.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolin.my.rent.ui.common.components.MRTShimmer

/**
 * One loading row of the fleet list: the fleet image, its name and description lines and the
 * price, as shimmering blocks.
 */
@Composable
fun MRTFleetShimmerWidget(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its own constraints apply outside the 16dp horizontal
    // and 8dp vertical padding added here.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MRTShimmer(Modifier.size(64.dp))
        // weight(1f) gives the text column all the width left after the two 64dp blocks and the
        // gaps. Its first line fills 60% of that width and the second line all of it.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            MRTShimmer(Modifier.fillMaxWidth(0.6f).height(16.dp))
            MRTShimmer(Modifier.fillMaxWidth().height(12.dp))
        }
        MRTShimmer(Modifier.width(64.dp).height(16.dp))
    }
}
