/*
 * Maps the snackbar type to a background color and a timeout, then shows the message and an OK
 * label inside a slide-and-fade animation at the top of the screen. While visible, a launched
 * effect waits the timeout and calls onDismiss, and tapping OK calls it at once. The component
 * never hides itself: the caller must respond to onDismiss by setting isVisible to false.
 */
package com.belnolin.my.promo.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Danger
import com.belnolin.my.ui.theme.DarkGrayBlue
import com.belnolin.my.ui.theme.Success500
import com.belnolin.my.ui.theme.Warning500
import kotlinx.coroutines.delay

/**
 * Reusable snackbar with slide-down animation at the top of the screen.
 * Auto-dismisses based on type.
 *
 * @param state Current snackbar state (message + type)
 * @param isVisible Whether the snackbar should be displayed
 * @param onDismiss Callback to dismiss the snackbar
 * @param modifier Modifier for the root container
 */
@Composable
fun MPRSnackbar(
    state: MPRSnackbarState,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both when expressions are exhaustive over the enum, so adding a new type fails to compile
    // until it gets a color here and a delay below.
    val backgroundColor = when (state.type) {
        MPRSnackbarType.SUCCESS -> Success500
        MPRSnackbarType.WARNING -> Warning500
        MPRSnackbarType.ERROR -> Danger
        MPRSnackbarType.INFO -> DarkGrayBlue
    }

    // Auto-dismiss: 3s for success/info, 4s for warning, 5s for error
    val dismissDelayMs = when (state.type) {
        MPRSnackbarType.SUCCESS -> 3000L
        MPRSnackbarType.WARNING -> 4000L
        MPRSnackbarType.ERROR -> 5000L
        MPRSnackbarType.INFO -> 3000L
    }

    // Keyed on both isVisible and state, so changing either cancels the pending wait and starts
    // again; for example, an ERROR replaced by SUCCESS after 2s is dismissed 3s later, 5s in
    // total.
    LaunchedEffect(isVisible, state) {
        if (isVisible) {
            delay(dismissDelayMs)
            // Runs only if the wait finished uncancelled, so hiding the snackbar first means
            // onDismiss is not called from here.
            onDismiss()
        }
    }

    // The offset lambdas receive the content height, so -it starts and ends the slide exactly one
    // full height above its resting position.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()
    ) {
        // Padding comes before clip and background, so the 16dp margins and status-bar inset stay
        // transparent outside the rounded colored box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(backgroundColor),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the message all remaining width so OK stays at the end; end padding
            // is 0 because OK adds its own 16dp start padding.
            MUITextNormal(
                text = state.message,
                color = Color.White,
                fontSize = 14.sp,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 16.dp,
                        top = 10.dp,
                        end = 0.dp,
                        bottom = 10.dp
                    ),
                lineHeight = 21.sp
            )
            // Clickable comes before padding, so the padding is part of the tap area.
            MUITextBold(
                text = "OK",
                color = Color.White,
                fontSize = 14.sp,
                modifier = Modifier
                    .clickable { onDismiss() }
                    .padding(
                        start = 16.dp,
                        top = 10.dp,
                        end = 16.dp,
                        bottom = 10.dp
                    )
            )
        }
    }
}
