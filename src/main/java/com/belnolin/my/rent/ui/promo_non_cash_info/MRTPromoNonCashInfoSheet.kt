/*
 * Shows a modal bottom sheet about a non-cash promo, taking its title, subtitle and both button
 * labels from the sheet model's ui.body. The caller passes the model plus three callbacks. The
 * sheet stacks an image, the title and the subtitle, then hands the labels and two callbacks to
 * PromoNonCashInfoButtons. A dismiss request goes to onDismiss, and the only state kept is the
 * remembered sheet state.
 */
package com.belnolin.my.rent.ui.promo_non_cash_info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.R
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.MRTPromoNonCashInfoSheet
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUIButtonVariant
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack

/**
 * Neither button callback calls onDismiss here, so any closing of the sheet after a tap is left to
 * the caller's onOkay and onViewPromo handlers.
 */
@Composable
internal fun MRTPromoNonCashInfoSheet(
    sheet: MRTPromoNonCashInfoSheet,
    onOkay: () -> Unit,
    onViewPromo: () -> Unit,
    onDismiss: () -> Unit
) {
    MUISheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription lets screen readers skip the image. Fit scales it to sit
            // inside a box that is the full width and 192dp tall while keeping its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.ic_promo_non_cash),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(192.dp),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.height(16.dp))

            MUITextBold(
                text = sheet.ui.body.title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                fontSize = 20.sp,
                color = raisinBlack
            )

            Spacer(modifier = Modifier.height(8.dp))

            MUITextNormal(
                text = sheet.ui.body.subtitle,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                color = grayBodyText
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Both labels are plain Strings, so swapping the arguments would still compile. The
            // secondary label must pair with onOkay and the primary label with onViewPromo.
            PromoNonCashInfoButtons(
                secondaryButtonText = sheet.ui.body.secondaryButton.ui.title,
                primaryButtonText = sheet.ui.body.primaryButton.ui.title,
                onOkay = onOkay,
                onViewPromo = onViewPromo,
            )
        }
    }
}

/**
 * Lays out the two actions side by side: an outlined secondary button on the left and a primary
 * button on the right.
 */
@Composable
internal fun PromoNonCashInfoButtons(
    secondaryButtonText: String,
    primaryButtonText: String,
    onOkay: () -> Unit,
    onViewPromo: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Equal weight on both buttons splits the width left after the 16dp gap. For example, a
        // 360dp row gives each button (360 − 16) / 2 = 172dp.
        MUIButton(
            text = secondaryButtonText,
            onClick = onOkay,
            modifier = Modifier.weight(1f),
            variant = MUIButtonVariant.OUTLINED
        )

        MUIButton(
            text = primaryButtonText,
            onClick = onViewPromo,
            modifier = Modifier.weight(1f),
            variant = MUIButtonVariant.PRIMARY
        )
    }
}
