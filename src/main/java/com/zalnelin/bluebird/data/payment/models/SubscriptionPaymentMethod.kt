/*
 * Holds a payment method the gateway offers for a subscription purchase, with every field nullable
 * and defaulted so that a key missing from the JSON stays null. It converts to the general
 * PaymentMethod model, so code that takes that type can also serve subscription checkout.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A payment method offered for buying a subscription, and whether it can pay for it now.
 */
@Parcelize
data class SubscriptionPaymentMethod(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("display")
    val display: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("available")
    val available: Boolean? = null,
    @SerializedName("remaining_budget")
    val remainingBudget: Double? = null,
    @SerializedName("logo_url")
    val logoUrl: LogoUrl? = null,
    @SerializedName("info")
    val info: PaymentInfo? = null
) : Parcelable {

    /**
     * Passes all eight fields to PaymentMethod by name, so a null here stays null there, and the
     * info and logoUrl objects are handed over as they are.
     */
    fun toPaymentMethod() = PaymentMethod(
        available = available,
        display = display,
        identifier = identifier,
        remainingBudget = remainingBudget,
        type = type,
        category = category,
        info = info,
        logoUrl = logoUrl
    )
}
