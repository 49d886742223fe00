/*
 * Draws a banner toast below the status bar and toolbar area. Its color and auto-dismiss delay
 * depend on the toast type. It slides down from above when isVisible turns true. Both the timer
 * and the OK label only call onDismiss. The banner disappears only once the caller passes
 * isVisible as false.
 */
package com.belnolin.my.rent.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.DarkGrayBlue
import com.belnolin.my.ui.theme.Danger
import com.belnolin.my.ui.theme.SurfaceLight
import com.belnolin.my.ui.theme.Success500
import com.belnolin.my.ui.theme.Warning500
import kotlinx.coroutines.delay

/**
 * Extra top offset that places the toast below a toolbar of this height instead of over it.
 */
val TOOLBAR_HEIGHT: Dp = 56.dp

@Composable
fun MRTToast(
    state: MRTToastState,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Any type other than success, danger or warning gets the neutral dark gray-blue background.
    val backgroundColor = when (state.type) {
        MFDToastType.SUCCESS -> Success500
        MFDToastType.DANGER -> Danger
        MFDToastType.WARNING -> Warning500
        else -> DarkGrayBlue
    }
    // Problems stay on screen longer: danger shows for 5 s, warning for 4 s and every other type
    // for 3 s.
    val autoDismissMs = when (state.type) {
        MFDToastType.DANGER  -> 5000L
        MFDToastType.WARNING -> 4000L
        else                 -> 3000L
    }

    // Keyed on isVisible and state. A new state while visible cancels the pending delay and
    // restarts the full countdown. Turning isVisible false cancels it without calling onDismiss.
    LaunchedEffect(isVisible, state) {
        if (isVisible) {
            delay(autoDismissMs)
            onDismiss()
        }
    }

    // The offsets are the negated content height, so the banner enters from just above its own top
    // edge and leaves the same way.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(
            initialOffsetY = { -it }
        ) + fadeIn(),
        exit = slideOutVertically(
            targetOffsetY = { -it }
        ) + fadeOut(),
        modifier = modifier
    ) {
        // Modifier order matters here. The paddings before clip and background act as outer
        // margins. Only the last padding lies inside the colored rounded box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(top = TOOLBAR_HEIGHT)
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(backgroundColor)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            MUITextNormal(
                text = state.message,
                modifier = Modifier.weight(1f), // grow to fill space before OK
                color = SurfaceLight,
                fontSize = 14.sp,
                lineHeight = 21.sp
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Tapping OK dismisses at once instead of waiting for the timer. clickable comes
            // before padding, so the 4 dp padding is part of the touch area.
            MUITextMedium(
                text = "OK",
                color = SurfaceLight,
                fontSize = 14.sp,
                modifier = Modifier
                    .clickable { onDismiss() }
                    .padding(start = 4.dp, top = 4.dp, bottom = 4.dp)
            )
        }
    }
}
