/*
 * Renders a full-screen error state for the fleet list: an illustration, a bold title, a body
 * message and a full-width reload button, all centred inside padded space. The image is loaded
 * from a URL through Coil when one is given, otherwise taken from a bundled drawable at the same
 * 240 dp size, so the text and button sit in the same place either way. The widget keeps no state:
 * every string comes from the caller, and a tap only forwards to onReloadClick.
 */
package com.belnolin.my.rent.ui.fleetlist.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.R
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayTitleText
import com.belnolin.my.ui.theme.primary500

/**
 * Strings are shown exactly as given, so an empty title or message still keeps its top padding and
 * leaves a gap above the button.
 */
@Composable
internal fun MRTFleetListErrorWidget(
    title: String,
    image: String,
    message: String,
    buttonText: String,
    onReloadClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier plus Spacing.medium padding on every side also keeps the full-width
    // button off the screen edges.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This column fills the padded area and centres its children both ways, so the whole block
        // sits in the middle of the screen.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Without an image URL the bundled promo image is shown instead
            if (image.isNotEmpty()) {
                // Coil loads the URL asynchronously, and the fixed 240 dp size reserves the space
                // before the image arrives.
                coil3.compose.AsyncImage(
                    model = image,
                    contentDescription = "Fleet list error",
                    modifier = Modifier.size(240.dp)
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.img_promo),
                    contentDescription = "Fleet list error",
                    modifier = Modifier.size(240.dp)
                )
            }
            // Centre alignment keeps wrapped title lines symmetric under the image.
            Text(
                text = title,
                modifier = Modifier.padding(top = 24.dp),
                color = grayTitleText,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.ubuntu_bold)),
                textAlign = TextAlign.Center
            )
            // A 20 sp line height on 16 sp text spaces out multi-line messages.
            Text(
                text = message,
                modifier = Modifier.padding(top = 12.dp),
                color = grayBodyText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.ubuntu_regular)),
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            // The lambda is passed straight through, so each tap calls onReloadClick once and any
            // reload work is up to the caller.
            Button(
                onClick = onReloadClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = primary500,
                    contentColor = Color.White
                )
            ) {
                // The 4 dp vertical padding on the label makes the button taller than its default
                // content padding alone.
                Text(
                    text = buttonText,
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.ubuntu_bold))
                )
            }
        }
    }
}
