/*
 * Renders the full-screen failure state of the carpool home as one centered white column: an
 * illustration, a bold title, a gray message, a full-width retry button and an optional outlined
 * back button. The caller supplies every text, both click handlers and the offline flag, and
 * nothing is kept in state here, so each recomposition redraws from these arguments alone.
 */
package com.belnolin.my.carpool_web.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.carpool_web.R
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUIButtonVariant
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack

/**
 * Error state of the carpool home. Offline, the bundled no-internet illustration stands in for
 * the remote [errorIcon], which could not load; the back button shows only when it has a text.
 */
@Composable
fun MCWHomeErrorContent(
    errorIcon: String,
    title: String,
    message: String,
    retryButtonText: String,
    backButtonText: String?,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
    isOffline: Boolean,
) {
    // Padding comes after background, so the white fills the whole screen and the 24dp inset only
    // pushes the content inward; Center arrangement keeps the block vertically centered when it is
    // shorter than the screen.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both branches use the same 160dp size, so the title and buttons below sit in the same
        // place whichever image is shown.
        if (isOffline) {
            Image(painterResource(R.drawable.illustration_no_internet), null, Modifier.size(160.dp))
        } else {
            // The String is passed to Coil as the model to load; a null content description marks
            // the image as decorative for accessibility.
            AsyncImage(model = errorIcon, contentDescription = null, modifier = Modifier.size(160.dp))
        }
        Spacer(Modifier.height(24.dp))
        // Title and message both center their text, so wrapped lines stay centered under the
        // image.
        MUITextBold(text = title, color = raisinBlack, fontSize = 20.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        MUITextNormal(text = message, color = grayBodyText, fontSize = 14.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        MUIButton(text = retryButtonText, onClick = onRetryClick, modifier = Modifier.fillMaxWidth())
        // A null text drops both the 12dp spacer and the button, leaving no gap at the bottom;
        // onBackClick is still required but is never called in that case.
        if (backButtonText != null) {
            Spacer(Modifier.height(12.dp))
            MUIButton(
                text = backButtonText,
                onClick = onBackClick,
                modifier = Modifier.fillMaxWidth(),
                variant = MUIButtonVariant.OUTLINED,
            )
        }
    }
}
