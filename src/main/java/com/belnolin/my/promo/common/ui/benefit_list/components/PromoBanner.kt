/*
 * Draws a rounded promo banner from a widget that carries display text and icons in `ui` and
 * state, visibility and the promo code in `data`. `PromoBanner` returns early when hidden, then
 * picks one of two layouts by state. The input layout makes the whole row one tap target for
 * entering a code. The applied layout shows a success message with the applied code in bold and a
 * separate change button. Both layouts load a remote icon and fall back to a bundled drawable.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.belnolin.my.promo.R
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerState
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.blueGray
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.primary100

@Composable
fun PromoBanner(
    widget: MPRRidePromoBannerWidget,
    onInputTap: () -> Unit,
    onChangeTap: () -> Unit,
    modifier: Modifier = Modifier
) {
    val display = widget.ui

    // Nothing is rendered while the banner is hidden
    if (!widget.data.isVisible) return

    // INPUT needs only the display part, while APPLIED gets the whole widget because it also reads
    // the promo code from `data`.
    when (widget.data.state) {
        MPRRidePromoBannerState.INPUT -> InputStateBanner(display, onInputTap, modifier)
        MPRRidePromoBannerState.APPLIED -> AppliedStateBanner(widget, onChangeTap, modifier)
    }
}


@Composable
fun InputStateBanner(
    display: MPRRidePromoBannerDisplay,
    onInputTap: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: clipping before `background` rounds the fill, clipping before
    // `clickable` keeps the ripple inside the corners, and `padding` after `clickable` puts the
    // padding inside the touch area. `testTagsAsResourceId` exposes the test tags below as
    // resource IDs for UI automation.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(primary100)
            .clickable { onInputTap() }
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .semantics { testTagsAsResourceId = true },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 16dp box keeps the icon slot the same size whatever image loads.
        Box(
            modifier = Modifier.size(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The same local drawable serves as placeholder and error image, so an icon shows
            // while loading and when the remote image fails.
            AsyncImage(
                model = display.inputIconLeft,
                contentDescription = "Input",
                placeholder = painterResource(id = R.drawable.ic_promo_banner_input),
                error = painterResource(id = R.drawable.ic_promo_banner_input),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }

        // `weight(1f)` lets the placeholder take the leftover width, pushing the arrow to the
        // row's end.
        MUITextNormal(
            text = display.inputPlaceholder,
            color = blueGray,
            fontSize = 16.sp,
            modifier = Modifier
                .weight(1f)
                .testTag("tvInputPromo")
        )

        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "Navigate",
            tint = grayBodyText,
            modifier = Modifier
                .size(20.dp)
                .testTag("btnNavigatePromo")
        )
    }
}

@Composable
fun AppliedStateBanner(
    widget: MPRRidePromoBannerWidget,
    onChangeTap: () -> Unit,
    modifier: Modifier = Modifier
) {
    val display = widget.ui

    // Unlike the input layout, this row is not clickable, so only the change button reacts to
    // taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(primary100)
            .padding(start = 16.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(16.dp),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = display.appliedSuccessIcon,
                contentDescription = "Success",
                placeholder = painterResource(id = R.drawable.ic_success_benefit_list),
                error = painterResource(id = R.drawable.ic_success_benefit_list),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }

        val promoName = widget.data.promoCode
        val fullMessage = display.appliedSuccessMessage
        // `indexOf` is case-sensitive and finds only the first occurrence, so only that one gets
        // bolded; it returns -1 when the code is absent.
        val startIndex = fullMessage.indexOf(promoName)

        // The promo code inside the message is shown in bold
        val annotatedString = buildAnnotatedString {
            // For message "Promo HEMAT applied" and code "HEMAT", startIndex is 6: "Promo " is
            // plain, "HEMAT" is bold, and the text from index 11, " applied", is plain.
            if (startIndex >= 0) {
                append(fullMessage.substring(0, startIndex))
                withStyle(style = SpanStyle(color = grayBodyText, fontWeight = FontWeight.Bold)) {
                    append(promoName)
                }
                append(fullMessage.substring(startIndex + promoName.length))
            } else {
                // When the code does not appear in the message, the message is shown unstyled.
                append(fullMessage)
            }
        }

        // The bold span uses the same color as the base text, so only the weight sets the code
        // apart.
        Text(
            text = annotatedString,
            fontSize = 16.sp,
            color = grayBodyText,
            modifier = Modifier
                .weight(1f)
                .testTag("tvAppliedPromoName")
        )

        // The only tap target in the applied state; it calls `onChangeTap` directly.
        TextButton(onClick = onChangeTap) {
            MUITextMedium(
                text = display.appliedChangeButtonText,
                color = bluebirdBlue,
                fontSize = 14.sp,
                modifier = Modifier.testTag("btnChangePromo")
            )
        }
    }
}
