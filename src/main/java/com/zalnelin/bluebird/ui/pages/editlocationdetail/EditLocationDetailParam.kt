/*
 * Wraps an optional MPLData place for the edit screen and makes it Parcelable, writing only
 * placeModel to the parcel.
 */
package com.zalnelin.bluebird.ui.pages.editlocationdetail

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData

data class EditLocationDetailParam(
        var placeModel: MPLData? = null
) : Parcelable {

    /**
     * writeToParcel does not write onResult, so an instance rebuilt by CREATOR holds this empty
     * default. It is also left out of the data-class equals, hashCode and copy.
     */
    var onResult:(MPLData)->Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(placeModel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditLocationDetailParam> = object : Parcelable.Creator<EditLocationDetailParam> {
            override fun createFromParcel(parcel: Parcel) = EditLocationDetailParam(
                    parcel.readParcelable(EditLocationDetailParam::class.java.classLoader)
            )
            override fun newArray(size: Int): Array<EditLocationDetailParam?> = arrayOfNulls(size)
        }
    }
}
