/*
 * Duration field of the upsell form: a bold title above a bordered, tappable box with an optional
 * icon, the chosen duration and the estimated end time, all read from the widget's ui. A tap only
 * calls onClick. Picking a duration and updating the shown text happen when the caller sends back
 * a new state.
 */
package com.belnolin.my.rent.ui.upsellform.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormDurationSelectorWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.gray200
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.graySubtitle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * The duration field of the upsell form: its title, the chosen duration and the estimated end
 * time. Tapping it opens the duration picker through [onClick].
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MRTUpsellFormDurationSelectorWidget(
    state: MRTUpsellFormDurationSelectorWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val ui = state.ui
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        MUITextBold(text = ui.title, color = grayBodyText, fontSize = 14.sp)
        // The modifier order is border, then clickable, then padding. The tap area therefore fills
        // the bordered box, and the 12 dp padding lies inside the border.
        Row(
            Modifier.fillMaxWidth()
                .border(BorderStroke(1.dp, gray200), RoundedCornerShape(8.dp))
                .clickable(onClick = onClick)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty icon string leaves out the image, so the duration text starts at the
            // padding.
            if (ui.icon.isNotEmpty()) GlideImage(model = ui.icon, contentDescription = null, modifier = Modifier.size(20.dp))
            // weight(1f) lets the end time keep its natural width at the right edge, while the
            // duration text takes whatever width remains.
            MUITextBold(text = ui.selectedDisplay, color = grayBodyText, fontSize = 14.sp, modifier = Modifier.weight(1f))
            MUITextNormal(text = ui.estimateEndTime, color = graySubtitle, fontSize = 12.sp)
        }
    }
}
