/*
 * Draws the fixed-height top banner of the rent home from plain strings and an optional callback.
 * A cropped background image fills the box, and the back button and greeting text are stacked over
 * it.
 */
package com.belnolin.my.rent.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.rent.R
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal

/**
 * Top of the rent home: the background picture, the back arrow (shown when [onHeaderClick] is
 * given) and the greeting. The form card is drawn 88dp up over its lower part.
 */
@Composable
fun MRTHomeHeader(
    greetingTitle: String,
    greetingDesc: String,
    onHeaderClick: (() -> Unit)?,
) {
    // The height is fixed at 240dp whatever the text length, so long greetings get no extra room.
    Box(modifier = Modifier.fillMaxWidth().height(240.dp)) {
        // matchParentSize fits the image to the box without adding to the box's own size. Crop
        // fills that area by cutting off the overflow instead of leaving empty bands.
        Image(
            painter = painterResource(R.drawable.img_background_rental),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        // statusBarsPadding keeps the button and text below the system status bar, while the image
        // behind them is not padded.
        Column(modifier = Modifier.statusBarsPadding().padding(horizontal = 16.dp)) {
            // A null callback hides the back button. No empty slot is left, so the greeting moves
            // up.
            if (onHeaderClick != null) {
                IconButton(
                    onClick = onHeaderClick,
                    modifier = Modifier.testTag("btnBackHome"),
                    content = ComposableSingletonsMRTHomeHeader.lambda1718231616,
                )
            }
            // The positional arguments are white text, 20sp size and 30sp line height, with 8dp of
            // space above the title.
            MUITextBold(greetingTitle, Modifier.padding(top = 8.dp), Color.White, 20.sp, 30.sp)
            MUITextNormal(greetingDesc, color = Color.White, fontSize = 14.sp, lineHeight = 21.sp)
        }
    }
}

