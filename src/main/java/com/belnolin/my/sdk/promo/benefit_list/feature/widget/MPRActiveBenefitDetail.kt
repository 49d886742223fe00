package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

/**
 * Active benefit Detail Data. This Data is for store Benefit info properties.
 *
 * @param id Id of the benefit
 * @param type Type of the benefit
 * @param category category of the benefit
 * @param code Benefit Code
 * @param unitId Unit ID
 *
 * */
data class MPRActiveBenefitDetail(
    val id: String,
    val type: String,
    val category: String,
    val code: String,
    val unitId: String
) : MPRWidgetData
{
    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRActiveBenefitDetail>{
            // The properties are non-null, so writeToParcel never writes a null string. A `!!`
            // failure here means the parcel was not written by writeToParcel or was read out of
            // order.
            override fun createFromParcel(parcel: Parcel): MPRActiveBenefitDetail {
                return MPRActiveBenefitDetail(
                    id = parcel.readString()!!,
                    type = parcel.readString()!!,
                    category = parcel.readString()!!,
                    code = parcel.readString()!!,
                    unitId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MPRActiveBenefitDetail?> {
                return arrayOfNulls(size)
            }

        }
    }
    override fun describeContents(): Int {
        return 0
    }

    // Writes five strings in declaration order. The creator reads them back positionally, so a new
    // field must go at the same position on both sides.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.type)
        dest.writeString(this.category)
        dest.writeString(this.code)
        dest.writeString(this.unitId)
    }
}
