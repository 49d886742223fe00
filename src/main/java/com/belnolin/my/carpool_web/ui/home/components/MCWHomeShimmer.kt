/*
 * Draws the carpool home's loading placeholder: a primary-colored top bar holding a back button,
 * over a column of gray blocks. Small internal pieces (a row of icon cards, a label bar, a chip
 * row, a list card, a button) are built from two private primitives, a clipped gray rounded box
 * and a white elevated card. The back button is the only interactive element.
 */
package com.belnolin.my.carpool_web.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belnolin.my.ui.theme.gray400
import com.belnolin.my.ui.theme.primary500

/**
 * Loading state of the carpool home: a blue bar with the back arrow over shimmering placeholders
 * shaped like the page that is loading.
 */
@Composable
fun MCWHomeLoadingContent(onNavigateBack: () -> Unit) {
    // The test tag lets UI tests find the loading screen by "mcwHomeLoading".
    Column(modifier = Modifier.fillMaxSize().background(Color.White).testTag("mcwHomeLoading")) {
        // statusBarsPadding comes after background, so the blue extends behind the status bar
        // while the button is pushed below it.
        Box(modifier = Modifier.fillMaxWidth().background(primary500).statusBarsPadding()) {
            // The icon drawn inside the button is a lambda held in
            // ComposableSingletonsMCWHomeShimmerKt.
            IconButton(onClick = onNavigateBack, content = ComposableSingletonsMCWHomeShimmerKt.lambda_1716443677)
        }
        // With no modifier this column wraps its content, whose children all come from the
        // referenced lambda.
        Column(content = ComposableSingletonsMCWHomeShimmerKt._lambda_1548017056)
    }
}

@Composable
internal fun ShimmerIconCards() {
    // Each weighted card gets an equal share of the width left after the two 12dp gaps, e.g. a
    // 360dp row gives (360 - 24) / 3 = 112dp per card.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(3) {
            ShimmerCard(Modifier.weight(1f), ComposableSingletonsMCWHomeShimmerKt.lambda_685323107)
        }
    }
}

@Composable
internal fun ShimmerLabelBar() {
    ShimmerBar(Modifier.width(140.dp).height(18.dp))
}

@Composable
internal fun ShimmerChipRow() {
    // A 16dp radius on a 32dp-high bar is half its height, giving pill-shaped ends; the row wraps
    // to 3 × 80 + 2 × 8 = 256dp.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(3) { ShimmerBar(Modifier.width(80.dp).height(32.dp), radius = 16) }
    }
}

@Composable
internal fun ShimmerListCard() {
    ShimmerCard(Modifier.fillMaxWidth(), ComposableSingletonsMCWHomeShimmerKt.`_lambda_464151131`)
}

@Composable
internal fun ShimmerButton() {
    ShimmerBar(Modifier.fillMaxWidth().height(48.dp), radius = 8)
}

@Composable
private fun ShimmerBar(modifier: Modifier, radius: Int = 4) {
    // Clipping before background paints the gray only inside the rounded shape; the Int radius is
    // read as dp.
    Box(modifier.clip(RoundedCornerShape(radius.dp)).background(gray400))
}

@Composable
private fun ShimmerCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Content runs in a ColumnScope, so whatever the caller passes stacks vertically inside the
    // white card with 8dp corners and 2dp elevation.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        content = content,
    )
}
