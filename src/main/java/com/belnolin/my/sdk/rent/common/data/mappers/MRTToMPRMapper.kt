/*
 * Maps a rent payment into the promo validation payment shape, copying fields one-to-one and
 * flattening the nested identifier into type, account and voucher fields. Enum values become
 * lowercase strings, and a missing action is replaced by a default-constructed one, so the result
 * has no null action.
 */
package com.belnolin.my.sdk.rent.common.data.mappers

import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPayment
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPaymentAction
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPaymentDisplay
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPaymentMessage
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPaymentProperties
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentLevel
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessageType

/**
 * Converts MRT SDK payment model to MPR SDK payment model for validation
 */
internal fun MRTPayment.toMPRValidationPayment(): MPRValidationPayment {
    // Convert properties
    val validationProperties = MPRValidationPaymentProperties(
        isDefault = this.properties.isDefault,
        isEnabled = this.properties.isEnabled,
        paymentType = this.properties.identifier.type,
        paymentIdentifier = this.properties.identifier.accountId,
        voucherId = this.properties.identifier.voucherId,
        paymentLevel = when(this.properties.paymentLevel){
            // The when is used as a value and has no else branch, so a new MRTPaymentLevel entry
            // stops compilation until a string is chosen for it here.
            MRTPaymentLevel.CORPORATE -> "corporate"
            MRTPaymentLevel.PERSONAL -> "personal"
        },
    )
    // Convert display
    val validationDisplay = MPRValidationPaymentDisplay(
        icon = this.display.icon,
        title = this.display.title,
        label = this.display.label,
        message =  this.display.messages.map {
            // Each message becomes one validation message, in the same order, and an empty message
            // list gives an empty list.
            MPRValidationPaymentMessage(
                icon = it.icon,
                title = it.title,
                type = when(it.type){
                    // The type strings are lowercase enum names, for example WARNING becomes
                    // "warning". A new MRTPaymentMessageType entry must be added here, because the
                    // when has no else branch.
                    MRTPaymentMessageType.NORMAL -> "normal"
                    MRTPaymentMessageType.WARNING -> "warning"
                    MRTPaymentMessageType.DANGER -> "danger"
                }
            )
        },
        action = this.display.action?.let {
            // This mapping runs only when display.action is non-null. Otherwise the no-argument
            // constructor below supplies the action.
            MPRValidationPaymentAction(
                id = it.id,
                title = it.title
            )
        } ?: MPRValidationPaymentAction()
    )

    // Return fully constructed validation payment
    return MPRValidationPayment(
        properties = validationProperties,
        display = validationDisplay,
    )
}
