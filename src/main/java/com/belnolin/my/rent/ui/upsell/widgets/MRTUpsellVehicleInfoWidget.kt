/*
 * Vehicle summary row of the upsell sheet. A 48 dp picture loaded by Glide from a URL sits beside
 * three lines of text: the name, the date and time, and the duration. All values come from the
 * widget's ui as ready strings.
 */
package com.belnolin.my.rent.ui.upsell.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellVehicleInfoWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.graySubtitle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * The vehicle the upsell offers: its picture and name, with the rental's date and time and its
 * duration.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MRTUpsellVehicleInfoWidget(widget: MRTUpsellVehicleInfoWidget, modifier: Modifier = Modifier) {
    val ui = widget.ui
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // ContentScale.Crop fills the 48 dp square and cuts off the image's edges instead of
        // leaving empty bands. The vehicle name also serves as the image's content description.
        GlideImage(model = ui.vehicleImageUrl, contentDescription = ui.vehicleName, modifier = Modifier.size(48.dp), contentScale = ContentScale.Crop)
        // The column has no weight, so it is measured after the image and gets the width that
        // remains.
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            MUITextBold(text = ui.vehicleName, color = grayBodyText, fontSize = 14.sp)
            MUITextNormal(text = ui.dateTimeText, color = graySubtitle, fontSize = 12.sp)
            MUITextNormal(text = ui.durationText, color = graySubtitle, fontSize = 12.sp)
        }
    }
}
