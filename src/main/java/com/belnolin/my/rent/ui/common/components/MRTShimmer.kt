/*
 * Draws a rounded gray placeholder that shimmers. The caller's modifier is applied first, so its
 * size and position hold before the effect, the 8 dp clip and the background.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belnolin.my.ui.theme.gray200
import com.valentinilk.shimmer.shimmer

/**
 * A shimmering placeholder block of the rent screens; it fills what [modifier] gives it.
 */
@Composable
fun MRTShimmer(modifier: Modifier = Modifier.fillMaxSize()) {
    Box(modifier.testTag("shimmer").shimmer().clip(RoundedCornerShape(8.dp)).background(gray200))
}
