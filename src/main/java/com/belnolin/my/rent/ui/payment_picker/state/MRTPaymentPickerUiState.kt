/*
 * Holds the payment picker screen state and derives the body, banners, groups and shimmer flag
 * from the loaded sheet, so the UI can read lists without null checks. isLoading defaults to true,
 * so a freshly created state counts as loading.
 */
package com.belnolin.my.rent.ui.payment_picker.state

import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheet
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerBannerWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerGroupWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetBody

internal data class MRTPaymentPickerUiState(
    val sheet: MRTPaymentPickerSheet? = null,
    val isLoading: Boolean = true,
    val error: String? = null,
    val selectedCard: MRTPaymentPickerCardWidget? = null,
) {
    /**
     * Null when either the sheet or its ui is missing; banners and groups then fall back to empty
     * lists.
     */
    val body: MRTPaymentPickerSheetBody?
        get() = sheet?.ui?.body

    val banners: List<MRTPaymentPickerBannerWidget>
        get() = body?.banners ?: emptyList()

    val groups: List<MRTPaymentPickerGroupWidget>
        get() = body?.groups ?: emptyList()

    /**
     * Depends only on the body's shimmer field, not on isLoading, so the two flags can differ.
     */
    val isShimmerVisible: Boolean
        get() = body?.shimmer != null
}
