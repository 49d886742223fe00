package com.belnolin.my.rent.ui.form_hourly.components

import androidx.compose.runtime.Composable
import com.belnolin.my.rent.ui.common.components.MRTFormFooter
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageFooter

/**
 * Bottom bar of the hourly form: the total price and the footer's action button, disabled while
 * the order is being submitted.
 */
@Composable
fun MRTFormHourlyFooterView(
    footer: MRTFormHourlyPageFooter,
    totalPrice: String,
    isLoading: Boolean,
    onContinueClick: () -> Unit,
) {
    MRTFormFooter(
        totalLabel = footer.totalLabel,
        totalAmount = totalPrice.ifEmpty { footer.totalValue },
        isTotalLoading = false,
        buttonText = footer.actionButton.ui.title,
        isEnabled = footer.actionButton.data.isEnabled && !isLoading,
        onButtonClick = onContinueClick,
    )
}
