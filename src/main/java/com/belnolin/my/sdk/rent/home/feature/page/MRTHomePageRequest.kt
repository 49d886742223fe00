/*
 * Carries the starting data for the home page (a device coordinate, zero or more promotion
 * parameters and a nullable order id) and flattens it into a Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must agree on one order: coordinate, list size, each parameter, then
 * order id. Nested values write themselves through their own writeToParcel and are rebuilt through
 * their own CREATOR, so the whole record is read back in one pass.
 */
package com.belnolin.my.sdk.rent.home.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter

/**
 * Specialization of [MRTPageRequest] for [MRTHomePage] page.
 *
 * @property deviceCoordinate - Default coordinate of user.
 * @property promotionParameter - Additional data for passing into promotion flow.
 * @property orderId - The order id that was created.
 */
data class MRTHomePageRequest(

    val deviceCoordinate: MRTCoordinate,

    val promotionParameter: List<MRTOrderConfirmationPromotionParameter> = emptyList(),

    val orderId: String? = null,

) : MRTPageRequest {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        deviceCoordinate.writeToParcel(dest, flags)
        // The count goes first so the reader knows how many parameter records follow; an empty
        // list writes only 0.
        dest.writeInt(promotionParameter.size)
        promotionParameter.forEach { it.writeToParcel(dest, flags) }
        // writeString accepts null, so a missing order id round-trips as null without a separate
        // flag.
        dest.writeString(orderId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTHomePageRequest> {

            override fun createFromParcel(source: Parcel): MRTHomePageRequest {
                val deviceCoordinate = MRTCoordinate.CREATOR.createFromParcel(source)
                val promotionParametersCount = source.readInt()
                // Capacity is preset from the count; with a count of 0 the loop body never runs
                // and the list stays empty.
                val promotionParameters = ArrayList<MRTOrderConfirmationPromotionParameter>(promotionParametersCount)
                repeat(promotionParametersCount) {
                    promotionParameters += MRTOrderConfirmationPromotionParameter.CREATOR.createFromParcel(source)
                }
                // Read last because the writer emits the order id only after every parameter.
                val orderId = source.readString()
                return MRTHomePageRequest(
                    deviceCoordinate = deviceCoordinate,
                    promotionParameter = promotionParameters,
                    orderId = orderId,
                )
            }

            override fun newArray(size: Int): Array<MRTHomePageRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
