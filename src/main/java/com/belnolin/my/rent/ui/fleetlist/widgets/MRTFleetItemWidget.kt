/*
 * Renders one fleet-list row as a Compose card: fleet image, title and optional capacity on the
 * left, a price or a not-available message on the right, and a divider below. Every helper reads
 * from the same MRTFleetItemWidget model. Its data.isEnabled flag controls whether the card is
 * clickable, whether the image is grayed out and which title color is used. An optional tag is
 * added to the card modifier only when both a tag name and a tag value are given.
 */
package com.belnolin.my.rent.ui.fleetlist.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.UbuntuBoldText
import com.belnolin.my.rent.components.UbuntuRegularText
import com.belnolin.my.rent.ui.common.components.MRTFleetCapacityView
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemNotAvailableWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemPriceWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemWidget
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.gray200
import com.belnolin.my.ui.theme.gray500
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayDisable
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary500
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import io.evdezo.compose.smtTag

/**
 * The caller's modifier comes first, then full width and the light background are appended.
 * Tagging and click handling are layered on top, so the whole card area shares one background and
 * one click target.
 */
@Composable
fun MRTFleetItemWidget(
    fleet: MRTFleetItemWidget,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    tagName: String = "",
    tagValue: String = ""
) {
    val baseModifier = modifier
        .fillMaxWidth()
        .background(backgroundLight)
    // The tag needs both the name and the value to be non-empty. If either one is missing, the
    // base modifier is used as it is and no tag is attached.
    val taggedModifier = if (tagName.isNotEmpty() && tagValue.isNotEmpty()) {
        baseModifier.smtTag(tagName, tagValue)
    } else {
        baseModifier
    }
    // Clickable is appended last, so it covers the full tagged, full-width card. When
    // data.isEnabled is false, taps do nothing, but the row is still drawn in its disabled style.
    val cardModifier = taggedModifier
        .clickable(enabled = fleet.data.isEnabled, onClick = onClick)

    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only horizontal padding is applied here, so the row's height comes entirely from its
        // content, such as the 64dp image.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left Section (Gambar dan Judul)
            FleetCardLeftSection(
                widget = fleet,
                modifier = Modifier.weight(1f)
            )
            // The left section has weight 1f and takes the width left over after this 16dp gap and
            // the right section. The right section keeps its natural width, and a long title wraps
            // instead of pushing the price off screen.
            Spacer(modifier = Modifier.width(16.dp))
            // Right Section (Harga atau Not Available)
            FleetCardRightSection(
                widget = fleet
            )

        }

        // The divider uses the same 16dp horizontal inset as the row, so it lines up with the
        // content edges rather than the card edges.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            thickness = 1.dp,
            color = gray200
        )
    }
    
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FleetImage(icon : String,title: String,enabled: Boolean, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // This tint is used only in the preview branch. Color.Unspecified leaves the drawable's
        // own colors, while a disabled fleet gets a semi-transparent gray tint.
        val imageColor = if (enabled) Color.Unspecified else Color.Gray.copy(alpha = 0.6f)
        val inspection = LocalInspectionMode.current
        // Mode preview memakai ikon lokal, selain itu gambar dimuat lewat Glide
        if (inspection) {
            // Inspection mode is true in previews, where a local drawable is shown instead of
            // loading the icon string through Glide.
            Icon(
                painter = painterResource(id = R.drawable.ic_gb),
                contentDescription = title,
                modifier = Modifier.size(64.dp),
                tint = imageColor
            )
        } else {
            // A disabled fleet is drawn at 60% opacity with a saturation-0 color matrix, which
            // turns the loaded image grayscale. An enabled fleet gets full opacity and no filter.
            val alpha = if (enabled) 1f else 0.6f
            val colorFilter = if (enabled) null else ColorFilter.colorMatrix(
                ColorMatrix().apply { setToSaturation(0f) }
            )
            // The icon string is the Glide model. The image is cropped to fill a 64dp square
            // regardless of its aspect ratio.
            GlideImage(
                model = icon,
                contentDescription = title,
                modifier = Modifier.size(64.dp),
                contentScale = ContentScale.Crop,
                alpha = alpha,
                colorFilter = colorFilter
            )
        }
    }
}

@Composable
fun FleetCardLeftSection(widget: MRTFleetItemWidget, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Gambar Fleet
        FleetImage(widget.ui.icon, widget.ui.title, widget.data.isEnabled, Modifier.size(64.dp))
        // Judul dan Komponen Data Tambahan
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title is limited to two lines and uses the disabled color when the fleet is not
            // enabled. The capacity view below gets the same enabled flag.
            UbuntuBoldText(
                text = widget.ui.title,
                fontSize = 14.sp,
                color = if (widget.data.isEnabled) graySubtitle else grayDisable,
                maxLines = 2
            )
            // Kapasitas (Opsional)
            widget.ui.capacity?.let { capacityWidget ->
                MRTFleetCapacityView(
                    widget = capacityWidget,
                    isActive = widget.data.isEnabled
                )
            }

        }
    }
}


@Composable
fun FleetCardRightSection(widget: MRTFleetItemWidget) {
    val alignmentRight = Alignment.End
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = alignmentRight
    ) {
        // Price takes precedence: the not-available message is checked only when the price is
        // hidden. If neither is visible, the column stays empty and the right side takes no width.
        if(widget.ui.price.data.isVisible) {
            FleetPriceSection(price = widget.ui.price)
        }else if(widget.ui.notAvailable.data.isVisible){
            FleetUnavailableSection(unavailable = widget.ui.notAvailable)
        }
    }
}
@Composable
fun FleetUnavailableSection(unavailable: MRTFleetItemNotAvailableWidget) {
    // A fixed 95dp width with centered text makes longer messages wrap within that width instead
    // of widening the right section.
    Text(
        text = unavailable.ui.message,
        fontSize = 10.sp,
        color = gray500,
        fontFamily = FontFamily(Font(R.font.ubuntu_regular)),
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        modifier = Modifier.width(95.dp),
        lineHeight = 12.sp
    )
}

@Composable
fun FleetPriceSection(price: MRTFleetItemPriceWidget) {
    // These two texts are emitted straight into the caller's Column. They stack as description
    // above price title, 4dp apart and both right-aligned.
    UbuntuRegularText(
        text = price.ui.desc,
        fontSize = 12.sp,
        color = grayBodyText,
        align = TextAlign.Right
    )
    UbuntuBoldText(
        text =  price.ui.title,
        fontSize = 14.sp,
        color = primary500,
        align = TextAlign.Right
    )
}
