/*
 * Holds a promotion code together with its validation results, subscription details and the promo
 * it used. Its fields are mapped to JSON keys through Gson annotations, and the class can also
 * travel between Android components as a Parcelable.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.promo.models.PromoV2
import kotlinx.parcelize.Parcelize

/**
 * The Parcelable code is generated from the constructor properties. Every field except code has a
 * default, and the three var flags can be changed after construction. promotionCodeValidation and
 * resultValidatePromo map to different JSON keys.
 */
@Parcelize
data class PromotionCodeWithValidation(
        @SerializedName("code")
        val code: String,
        @SerializedName("promotionCodeValidation")
        val promotionCodeValidation: PromotionCodeValidation? = null,
        @SerializedName("isPromoSubsApplied")
        val isPromoSubsApplied: Boolean = false,

        @SerializedName("subs_code")
        val subsCode: String? = null,
        @SerializedName("subs_order_id")
        val subsOrderId: Long = 0,

        @SerializedName("promo_used")
        val promoUsed: PromoV2? = null,
        @SerializedName("is_showing_notif")
        var isShowingNotif : Boolean = true,
        @SerializedName("is_from_copied")
        var isFromCopied : Boolean = false,
        @SerializedName("is_validate_promo_request")
        var isValidatePromoRequest : Boolean = false,

        // hasil dari validation promo
        @SerializedName("promotion_code_validation")
        val resultValidatePromo : PromotionCodeValidation? = null

) : Parcelable
