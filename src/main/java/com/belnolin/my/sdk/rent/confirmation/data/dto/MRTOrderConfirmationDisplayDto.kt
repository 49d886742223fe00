/*
 * Holds the display sections of a rental order confirmation, decoded from JSON with
 * kotlinx.serialization; each section is a separate nested DTO and none depends on another.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every section is nullable with a null default, so a JSON key that is absent decodes to null
 * instead of failing. Keys marked with SerialName map snake_case names, such as "snackbar" to
 * snackBar; the rest use the property name as the key.
 */
@Serializable
public data class MRTOrderConfirmationDisplayDto(
    @SerialName("refund_policy")
    val refundPolicy: MRTOrderConfirmationRefundPolicyDto? = null,
    val fleet: MRTOrderConfirmationFleetDto? = null,
    @SerialName("payment_details")
    val paymentDetails: MRTOrderConfirmationPaymentDetailsDto? = null,
    @SerialName("overtime_fee")
    val overtimeFee: MRTOrderConfirmationOvertimeFeeDto? = null,
    val summary: MRTOrderConfirmationSummaryDto? = null,
    val pickup: MRTOrderConfirmationLocationDto? = null,
    val dropoff: MRTOrderConfirmationLocationDto? = null,
    val contact: MRTOrderConfirmationContactDto? = null,
    @SerialName("schedule_area")
    val scheduleArea: MRTOrderConfirmationScheduleAreaDto? = null,
    val payment: MRTOrderConfirmationPaymentMethodDto? = null,
    @SerialName("promo_button")
    val promoButton: MRTOrderConfirmationPromoButtonDto? = null,
    val toast: MRTOrderConfirmationToastDto? = null,
    val button: MRTOrderConfirmationButtonDto? = null,
    @SerialName("snackbar")
    val snackBar: MRTOrderConfirmationSnackBarDto? = null,
)
