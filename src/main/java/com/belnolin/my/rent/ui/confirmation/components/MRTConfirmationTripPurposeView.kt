/*
 * Shows a clickable rounded tile whose icon reflects the trip purpose state: a filled icon once
 * content is present, a looping animation when content is empty and required, and an outline icon
 * when empty and optional. Taps on the whole tile are reported through onClick; the view keeps no
 * state besides the animation, so the caller decides what changes after a tap and recomposes with
 * a new widget.
 */
package com.belnolin.my.rent.ui.confirmation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belnolin.my.rent.R
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationTripPurposeWidget
import com.belnolin.my.ui.theme.primary100


@Composable
fun MRTConfirmationTripPurposeView(
    widget: MRTConfirmationTripPurposeWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping before background and clickable keeps both the fill and the tap ripple inside the
    // 8dp rounded corners.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(8.dp))
            .background(color = primary100)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Present content takes priority over isRequired, so a filled entry shows the filled icon
        // even when it is required.
        if (widget.data.content.isNotEmpty()) {
            // With 8dp padding inside a 36dp size the drawable gets 36 - 2×8 = 20dp, matching the
            // outline icon below so switching states does not resize the tile.
            Image(
                painter = painterResource(id = R.drawable.ic_24dp_trip_purpose_filled),
                contentDescription = widget.ui.title,
                modifier = Modifier
                    .size(36.dp)
                    .padding(8.dp)
            )
        } else {
            if (widget.data.isRequired) {
                // The composition loads asynchronously and is null until ready, so the animation
                // briefly draws nothing while the 36dp size still holds the tile's footprint.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.trip_purpose)
                )
                // IterateForever replays as long as this branch stays composed; it stops only when
                // content becomes non-empty or isRequired turns false and the branch leaves
                // composition.
                val progress by animateLottieCompositionAsState(
                    composition,
                    iterations = LottieConstants.IterateForever
                )

                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.size(36.dp)
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_24dp_trip_purpose),
                    contentDescription = widget.ui.title,
                    modifier = Modifier
                        .size(36.dp)
                        .padding(8.dp)
                )
            }
        }
    }
}
