/*
 * Holds the detailed promo record that Gson fills from JSON by the SerializedName keys, with a
 * nested PromoExplorationKey carrying payment, minimum transaction and service data. Parcelize
 * makes it Parcelable. toPromoV2Use turns it into the PromoV2 model by copying id, thumbnail, end
 * date, code and direct page, and by reading the payment method and minimum transaction from keys.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.request.PromoPaymentMethod
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoExplorationDetailResponse(@field:SerializedName("id") val id: String,
                                          @field:SerializedName("thumbnail") val thumbnail: String,
                                          @field:SerializedName("title") val title: String,
                                          @field:SerializedName("code") val code: String,
                                          @field:SerializedName("end_date") val endDate: String,
                                          @field:SerializedName("keys") val keys: PromoExplorationKey,
                                          @field:SerializedName("terms_and_conditions") val termsAndConditions: String,
                                          @field:SerializedName("how_to_use") val howToUse: String,
                                          @field:SerializedName("promo_info") val promoInfo: String,
                                          @field:SerializedName("expiration") val expiration: Int,
                                          @field:SerializedName("direct_page") val directPage: String? = null): Parcelable {

    /**
     * Maps the fields one to one, with endDate becoming expirationDate. termsAndConditions,
     * howToUse, promoInfo, expiration and the remaining key fields (promo type, rent hour, max
     * discount, service type) are not carried into the PromoV2.
     */
    fun toPromoV2Use(): PromoV2 {
        // the descriptions reuse title, and the payment method is wrapped with a null second argument,
        // so PromoV2 gets only the method name from keys.
        return PromoV2(
                promoId = id,
                thumbnail = thumbnail,
                expirationDate = endDate,
                paymentType = PromoPaymentMethod(keys.paymentMethod, null),
                minTrx = keys.minimumTrx,
                titleId = title,
                titleEn = title,
                descriptionId = title,
                descriptionEn = title,
                code = code,
                directPage = directPage
        )
    }
}
