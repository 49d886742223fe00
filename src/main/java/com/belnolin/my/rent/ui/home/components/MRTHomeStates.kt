/*
 * Holds the rent home's loading and error screens, plus small internal shimmer pieces for the
 * form's fields. The loading card and the error's retry button take their inner content from
 * shared lambdas. Every field placeholder wraps its content in PlaceholderField, so changing that
 * one wrapper restyles all of them. None of these keep state, and retry is passed straight to the
 * button.
 */
package com.belnolin.my.rent.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.GrayF8F8F8
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.grayBodyText

/**
 * Loading state of the rent home: a card of shimmering placeholders shaped like the form.
 */
@Composable
fun MRTHomeLoadingContent(modifier: Modifier = Modifier) {
    // The caller's modifier is extended with full width, 10dp padding and the rentHomeLoading test
    // tag, which tests can use to detect the loading state.
    Card(
        modifier = modifier.fillMaxWidth().padding(10.dp).testTag("rentHomeLoading"),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = ComposableSingletonsMRTHomeStates.lambda1592160103,
    )
}

/**
 * Error state of the rent home: the message and a retry button.
 */
@Composable
fun MRTHomeErrorContent(error: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // fillMaxSize together with the centred arrangement and alignment puts the message and button
    // in the middle of whatever space the caller gives.
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TextAlign.Center keeps every line of a wrapped message centred, not only the text block.
        MUITextNormal(error, color = grayBodyText, fontSize = 14.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(containerColor = bluebirdBlue),
            content = ComposableSingletonsMRTHomeStates.lambda1296004244,
        )
    }
}

@Composable
internal fun ShimmerLocationField() {
    // The location and duration placeholders use the same content lambda, so they look identical.
    PlaceholderField(ComposableSingletonsMRTHomeStates.lambda398211104)
}

@Composable
internal fun ShimmerDateTimeRow() {
    // Weights 2 and 1 give the first placeholder two thirds of the width left after the 12dp gap.
    // For example, a 312dp row leaves 300dp, split into 200dp and 100dp.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(Modifier.weight(2f)) { PlaceholderField(ComposableSingletonsMRTHomeStates.lambda1126797862) }
        Box(Modifier.weight(1f)) { PlaceholderField(ComposableSingletonsMRTHomeStates.lambda1126797862) }
    }
}

@Composable
internal fun ShimmerDurationField() {
    PlaceholderField(ComposableSingletonsMRTHomeStates.lambda398211104)
}

@Composable
internal fun ShimmerButton() {
    // The button placeholder is a plain 52dp gray rounded box with no content inside.
    Box(Modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(8.dp)).background(GrayF8F8F8))
}

/**
 * The shared wrapper clips to 8dp corners before the white background is drawn, so the fill
 * follows the rounded shape.
 */
@Composable
private fun PlaceholderField(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color.White)) {
        content()
    }
}
