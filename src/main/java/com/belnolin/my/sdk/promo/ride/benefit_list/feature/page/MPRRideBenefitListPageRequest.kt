/*
 * Describes the input for the ride benefit list page and turns it into a Parcel and back. The ids
 * come first, then the booking, payment and user models written inline, the fleet list as a count
 * plus items, and finally the current benefit, codes, language and city. Reading and writing must
 * walk the fields in exactly the same order, so a change on one side must be mirrored on the
 * other.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.page.MPRPageRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import kotlinx.parcelize.parcelableCreator

data class MPRRideBenefitListPageRequest(
    val requestId: String,
    val tripId: String,
    val booking: MPRRideBookingInfo,
    val payment: MPRRidePaymentInfo,
    val user: MPRRideUserInfo,
    val selectedFleets: List<MPRRideSelectedFleet>,
    val currentBenefit: MPRRideBenefitRef = MPRRideBenefitRef(),
    val clevertapCodes: List<String> = emptyList(),
    val language: String = "",
    val city: String = ""
) : MPRPageRequest {
    /**
     * Restores fields strictly in declaration order. Nested models are read inline with their
     * concrete creators, since no type tag or null marker precedes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        MPRRideBookingInfo.CREATOR.createFromParcel(parcel),
        parcelableCreator<MPRRidePaymentInfo>().createFromParcel(parcel),
        parcelableCreator<MPRRideUserInfo>().createFromParcel(parcel),
        mutableListOf<MPRRideSelectedFleet>().let {
            // The count comes first and the loop reads that many fleets. For example, a count of 2
            // reads two fleet objects, and a count of 0 reads none.
            parcel.readInt().let { count ->
                for (i in 0..<count) {
                    it.add(parcelableCreator<MPRRideSelectedFleet>().createFromParcel(parcel))
                }
            }
            // The filled list becomes the selectedFleets argument.
            it
        },
        MPRRideBenefitRef.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(tripId)
        booking.writeToParcel(parcel, flags)
        payment.writeToParcel(parcel, flags)
        user.writeToParcel(parcel, flags)
        // Writes the size before the items so the constructor knows how many fleets to read.
        selectedFleets.let { data ->
            parcel.writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        }
        currentBenefit.writeToParcel(parcel, flags)
        parcel.writeStringList(clevertapCodes)
        parcel.writeString(language)
        parcel.writeString(city)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListPageRequest> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitListPageRequest =
            MPRRideBenefitListPageRequest(parcel)

        override fun newArray(size: Int): Array<MPRRideBenefitListPageRequest?> =
            arrayOfNulls(size)
    }
}
