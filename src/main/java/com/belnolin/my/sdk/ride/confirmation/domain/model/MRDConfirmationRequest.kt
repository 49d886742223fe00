/*
 * Describes a confirmation request by place type, product category and a header flag, and moves it
 * through a Parcel. Both enums are written by constant name and the flag as an int.
 * createFromParcel reads them back in the same order.
 */
package com.belnolin.my.sdk.ride.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.business.enums.MBBProductCategory
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType

data class MRDConfirmationRequest(
    val type: MPLPlaceType,
    val productCategory: MBBProductCategory,
    val isShowHeader: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type.name)
            writeString(productCategory.name)
            writeInt(if (isShowHeader) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRDConfirmationRequest> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            MRDConfirmationRequest(
                MPLPlaceType.valueOf(readString()!!),
                MBBProductCategory.valueOf(readString()!!),
                readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MRDConfirmationRequest?> {
            return arrayOfNulls(size)
        }
    }

}
