package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.runtime.Composable
import com.belnolin.my.rent.ui.common.components.MRTFormFooter
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageFooter

/**
 * Bottom bar of the daily form: the total (a shimmer while it is being priced) and the continue
 * button, enabled when the footer allows it and nothing is being submitted.
 */
@Composable
fun MRTFormDailyFooterView(
    ui: MRTFormDailyPageFooter,
    totalAmountLabelShimmer: MRTShimmerWidget?,
    isSubmitting: Boolean,
    onButtonClick: () -> Unit,
) {
    MRTFormFooter(
        totalLabel = ui.totalLabel,
        totalAmount = ui.totalAmount,
        isTotalLoading = totalAmountLabelShimmer != null,
        buttonText = ui.continueButtonText,
        isEnabled = ui.isEnabled && !isSubmitting,
        onButtonClick = onButtonClick,
    )
}
