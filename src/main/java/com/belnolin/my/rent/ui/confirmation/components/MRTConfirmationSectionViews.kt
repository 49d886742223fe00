/*
 * Draws the sections of the confirmation page from its widget models: the footer with the pay
 * button, the payment detail, the extension offer and a loading placeholder. Each view reads
 * display values from a widget's ui and passes taps to the caller's callbacks. No view holds state
 * of its own. The payment detail, for example, opens and closes only when the caller supplies a
 * widget whose data.isExpanded has changed.
 */
package com.belnolin.my.rent.ui.confirmation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.rent.ui.common.components.MRTShimmer
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageFooter
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentDetailWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalExtensionWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.primary500
import com.belnolin.my.ui.theme.raisinBlack

/**
 * Bottom of the confirmation page: snackbar, promo, trip purpose and payment method rows, then
 * the pay button. The three rows call the three footer actions in that order.
 */
@Composable
fun MRTConfirmationFooterView(
    state: MRTConfirmationPageFooter,
    isLoading: Boolean,
    onFooterButtonAction1: () -> Unit,
    onFooterButtonAction2: () -> Unit,
    onFooterButtonAction3: () -> Unit,
    onPayButtonClick: () -> Unit,
) {
    Surface(color = Color.White, shadowElevation = 8.dp) {
        // navigationBarsPadding keeps the pay button above the system navigation bar, and the
        // bottom padding adds a gap below it.
        Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = Spacing.medium)) {
            // Snackbar and promo appear only when they are not null; the trip purpose, payment
            // method and pay button rows are always drawn.
            state.snackBar?.let { MRTConfirmationSnackBarView(widget = it) }
            state.promo?.let { MRTConfirmationPromoView(widget = it, onClick = onFooterButtonAction1) }
            MRTConfirmationTripPurposeView(widget = state.tripPurpose, onClick = onFooterButtonAction2)
            MRTConfirmationPaymentMethodView(widget = state.paymentMethod, onClick = onFooterButtonAction3)
            // Only the pay button gets horizontal padding here, and the page's isLoading is passed
            // to it as forceLoading.
            MRTConfirmationPayButtonView(
                widget = state.payButton,
                onClick = onPayButtonClick,
                forceLoading = isLoading,
                modifier = Modifier.padding(horizontal = Spacing.medium),
            )
        }
    }
}

/**
 * Payment block of the confirmation body: the chosen method (a tap opens the picker), the total,
 * and the fare items, shown while the detail is expanded.
 */
@Composable
fun MRTConfirmationPaymentDetailView(
    paymentDetail: MRTConfirmationPaymentDetailWidget,
    onPaymentMethodClick: () -> Unit,
    onPaymentDetailAction: () -> Unit,
) {
    val ui = paymentDetail.ui
    Column(modifier = Modifier.fillMaxWidth().padding(Spacing.medium), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The whole method row is clickable, not just the icon, and calls onPaymentMethodClick.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onPaymentMethodClick).testTag("paymentMethod"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(model = ui.paymentMethodIcon, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
            // The weighted method number pushes the amounts to the end of the row.
            MUITextNormal(ui.paymentMethodNumber, Modifier.weight(1f), raisinBlack, 14.sp)
            // When a strikethrough total is present, it shows before the total in smaller gray
            // text with a line through it, so the old amount sits next to the new one.
            ui.totalStrikeThroughAmount?.let {
                MUITextNormal(it, color = grayBodyText, fontSize = 12.sp, textDecoration = TextDecoration.LineThrough)
                Spacer(Modifier.width(4.dp))
            }
            MUITextBold(ui.totalAmount, color = raisinBlack, fontSize = 16.sp)
        }
        // This toggle only calls onPaymentDetailAction. The arrow and the items change only after
        // the caller supplies a widget with isExpanded flipped.
        Row(
            modifier = Modifier.clickable(onClick = onPaymentDetailAction).testTag("paymentDetailToggle"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MUITextBold(ui.expandTitle, color = primary500, fontSize = 14.sp)
            // The arrow points up while expanded and down while collapsed.
            Icon(
                if (paymentDetail.data.isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                null,
                Modifier.size(20.dp),
                primary500,
            )
        }
        // Fare items are composed only while expanded, and an empty item list adds no rows.
        if (paymentDetail.data.isExpanded) {
            ui.items.forEach { item ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    MUITextNormal(item.ui.label, Modifier.weight(1f), grayBodyText, 14.sp)
                    // Each item shows its strikethrough amount only when it has one, before its
                    // current amount.
                    item.ui.strikeThroughAmount?.let {
                        MUITextNormal(it, color = grayBodyText, fontSize = 12.sp, textDecoration = TextDecoration.LineThrough)
                        Spacer(Modifier.width(4.dp))
                    }
                    MUITextNormal(item.ui.amount, color = raisinBlack, fontSize = 14.sp)
                }
            }
        }
    }
}

/**
 * The extension offer of the confirmation body: icon, title and description, with its fee.
 */
@Composable
fun MRTConfirmationRentalExtensionView(rentalExtension: MRTConfirmationRentalExtensionWidget) {
    val ui = rentalExtension.ui
    // The icon sits at a fixed 32 dp and the text column takes the rest of the width.
    Row(modifier = Modifier.fillMaxWidth().padding(Spacing.medium)) {
        AsyncImage(model = ui.icon, contentDescription = null, modifier = Modifier.size(32.dp))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            MUITextBold(ui.title, color = raisinBlack, fontSize = 14.sp)
            MUITextNormal(ui.description, color = grayBodyText, fontSize = 12.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(model = ui.feeIcon, contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(4.dp))
                // The weighted fee label pushes the fee amount to the end of the fee row.
                MUITextNormal(ui.feeLabel, Modifier.weight(1f), grayBodyText, 12.sp)
                MUITextBold(ui.feeAmount, color = raisinBlack, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Placeholder of the confirmation body while it is being priced.
 */
@Composable
fun MRTConfirmationShimmerView(shimmerData: MRTShimmerWidget) {
    // Four blocks of 56, 120, 80 and 160 dp with three 12 dp gaps make 452 dp, plus Spacing.medium
    // above and below.
    Column(modifier = Modifier.fillMaxWidth().padding(Spacing.medium), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The white background sits in the modifier before MRTShimmer's clip, so it fills the
        // square corners behind the rounded gray block.
        listOf(56.dp, 120.dp, 80.dp, 160.dp).forEach { height ->
            MRTShimmer(Modifier.fillMaxWidth().height(height).background(Color.White))
        }
    }
}
