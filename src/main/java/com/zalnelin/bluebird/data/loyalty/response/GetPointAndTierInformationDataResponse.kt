/*
 * Holds the loyalty points, tier, percentage, upgrade gap and street-hailing flag that Gson maps
 * from the JSON keys above, and carries them through an Android Parcel. createFromParcel reads the
 * fields by position, in exactly the order writeToParcel writes them: points, tier, percentage,
 * gap, then the nullable flag. toHomePointData hands the values to the home widget's data type
 * with gapToUpgrade before percentage, the reverse of their parcel order.
 */
package com.zalnelin.bluebird.data.loyalty.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.ui.widgets.HomeEZPointWidget

class GetPointAndTierInformationDataResponse(
    @SerializedName("loyalty_points")
    private val loyaltyPoints: Int,
    @SerializedName("current_tier")
    val currentTier: String?,
    @SerializedName("percentage")
    private val percentage: Int,
    @SerializedName("gap_to_upgrade")
    private val gapToUpgrade: Int,
    @SerializedName("is_street_hailing_eligible")
    var isStreetHailingEligible: Boolean?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GetPointAndTierInformationDataResponse> {
        override fun createFromParcel(parcel: Parcel): GetPointAndTierInformationDataResponse {
            return GetPointAndTierInformationDataResponse(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GetPointAndTierInformationDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null tier becomes an empty string here, while the eligibility flag is passed on still
     * nullable.
     */
    fun toHomePointData(): HomeEZPointWidget.HomePointData {
        return HomeEZPointWidget.HomePointData(
                loyaltyPoints,
                currentTier.orEmpty(),
                gapToUpgrade,
                percentage,
                isStreetHailingEligible
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(loyaltyPoints)
        parcel.writeString(currentTier)
        parcel.writeInt(percentage)
        parcel.writeInt(gapToUpgrade)
        // The nullable Boolean is written as a presence int (0 for null, 1 otherwise) followed by
        // the value as 1 or 0, so null takes one int and false or true take two; createFromParcel
        // reads the same pair back.
        if (isStreetHailingEligible == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isStreetHailingEligible == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
