/*
 * Gson-decoded result of a tipping call holding one nullable success flag, made Parcelable so it
 * can be passed between Android components through a Parcel.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TippingResponse(
    @SerializedName("success")
    val success: Boolean?
) : Parcelable {
    /**
     * Consumes ints in the order writeToParcel produced them: ints 1 then 0 rebuild success =
     * false, and a lone 0 rebuilds null without reading a second int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value is present
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TippingResponse> {
        override fun createFromParcel(parcel: Parcel): TippingResponse {
            return TippingResponse(parcel)
        }

        override fun newArray(size: Int): Array<TippingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
