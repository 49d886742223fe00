/*
 * Names the function types the confirmation feature calls. Each one returns Unit, so nothing comes
 * back to the feature through the call itself.
 */
package com.belnolin.my.sdk.rent.confirmation.feature

import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageBody
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageFooter
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageHeader
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetRequest
import com.belnolin.my.sdk.rent.pickup_expired.feature.sheet.MRTPickupExpiredSheetRequest
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.MRTPromoNonCashInfoSheetRequest
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetRequest

// Callbacks through which MRTConfirmationFeature hands page parts, sheets and pages to the screen.

typealias ApplyPageHeader = (MRTConfirmationPageHeader) -> Unit
/**
 * Receives the body section of the confirmation page.
 */
typealias ApplyPageBody = (MRTConfirmationPageBody) -> Unit
/**
 * Receives the footer section of the confirmation page.
 */
typealias ApplyPageFooter = (MRTConfirmationPageFooter) -> Unit
/**
 * Takes no arguments and is paired with HideLoading.
 */
typealias ShowLoading = () -> Unit
/**
 * Takes no arguments and ends what ShowLoading started.
 */
typealias HideLoading = () -> Unit
/**
 * Carries the request for the sheet shown when the preorder session has expired.
 */
typealias OpenPreorderSessionExpiredSheet = (MRTPreorderSessionExpiredSheetRequest) -> Unit
/**
 * Carries the request for the sheet shown when the pickup time has expired.
 */
typealias OpenPickupExpiredSheet = (MRTPickupExpiredSheetRequest) -> Unit
/**
 * Carries the request that opens the create-order page.
 */
typealias OpenCreateOrderPage = (MRTCreateOrderPageRequest) -> Unit
/**
 * Carries the request for the trip-purpose sheet.
 */
typealias OpenTripPurposeSheet = (MRTTripPurposeSheetRequest) -> Unit
/**
 * Carries the request for the payment-picker sheet.
 */
typealias OpenPaymentPickerSheet = (MRTPaymentPickerSheetRequest) -> Unit
/**
 * Takes a request type from the promo module, not from rent, to open its benefit list page.
 */
typealias OpenBenefitListPage = (MPRBenefitListPageRequest) -> Unit
/**
 * Carries the request for the sheet that explains non-cash promos.
 */
typealias OpenPromoNonCashInfoSheet = (MRTPromoNonCashInfoSheetRequest) -> Unit
/**
 * Carries the request for the sheet that explains the platform fee.
 */
typealias OpenPlatformFeeInfoSheet = (MRTPlatformFeeInfoSheetRequest) -> Unit
/**
 * Hands the screen an MRTNavigation value to follow.
 */
typealias OpenNavigation = (MRTNavigation) -> Unit
