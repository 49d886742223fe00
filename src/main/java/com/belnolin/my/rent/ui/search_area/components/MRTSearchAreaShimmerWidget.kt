/*
 * Draws a fixed loading skeleton: an optional heading, then five pairs of shimmer bars standing in
 * for area entries.
 */
package com.belnolin.my.rent.ui.search_area.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.belnolin.my.rent.ui.common.components.MRTShimmer
import com.belnolin.my.ui.theme.graySubtitle

/**
 * Loading state of the area search: the section [title] over shimmering rows of area entries.
 */
@Composable
fun MRTSearchAreaShimmerWidget(title: String, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // An empty title is skipped, so no blank heading takes up space.
        if (title.isNotEmpty()) Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = graySubtitle)
        // Each pass adds two bars, so the column holds ten bars. They are all spaced 16dp apart,
        // because spacedBy applies between every child, not per pair.
        repeat(5) {
            MRTShimmer(Modifier.fillMaxWidth(0.7f).height(16.dp))
            MRTShimmer(Modifier.fillMaxWidth().height(12.dp))
        }
    }
}
