package com.belnolin.my.foundation.components.composite

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Pinpoint Label Overlay Component
 *
 * Displays a text number inside a circle, animated in and out.
 * Supports two visual states:
 * - Highlighted: Blue circle (#005EB8)
 * - Not highlighted: Dark Gray circle (#444444)
 *
 * @param label Text number to display (e.g., "11") or null to hide
 * @param visible Whether the label should be shown
 * @param modifier Layout modifier from parent (for positioning)
 * @param highlighted Whether to use the highlighted (blue) or the gray color
 * @param circleSize Size of the circle (default 24.dp)
 */
@Composable
fun PinpointLabelOverlay(
    label: String?,
    visible: Boolean,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    circleSize: Dp = 24.dp
) {
    // A null label keeps the overlay hidden even when visible is true. It enters over 300 ms,
    // fading in and growing from 80% scale, and exits over a shorter 200 ms back to 80%.
    AnimatedVisibility(
        visible = visible && label != null,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(300)) +
            scaleIn(initialScale = 0.8f, animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(200)) +
            scaleOut(targetScale = 0.8f, animationSpec = tween(200))
    ) {
        // Clipping comes before the background so the fill is painted only inside the circle.
        Box(
            modifier = Modifier
                .size(circleSize)
                .clip(CircleShape)
                .background(
                    if (highlighted) {
                        Color(0xFF005EB8) // Blue
                    } else {
                        Color(0xFF444444) // Dark Gray
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The content is still drawn during the exit animation. If the label has turned null
            // by then, an empty string is shown while the circle fades out.
            Text(
                text = label ?: "",
                color = Color(0xFFFFFFFF), // White
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        }
    }
}
