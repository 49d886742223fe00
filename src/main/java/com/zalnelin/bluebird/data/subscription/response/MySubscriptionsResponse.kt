/*
 * Holds a Gson-mapped list of subscription detail entries and flattens it into an Android Parcel
 * so it can pass between components. writeToParcel and the Parcel constructor must keep the same
 * order, and CREATOR is what Android uses to rebuild an instance.
 */
package com.zalnelin.bluebird.data.subscription.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MySubscriptionsResponse(
        @SerializedName("data")
        val data: List<MySubscriptionDetailResponse.Data>?
) : Parcelable {
    // A leading 0 marks a null list; otherwise the size follows, then each item.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null
            else List(parcel.readInt()) { MySubscriptionDetailResponse.Data.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
            return
        }
        // Flag 1 comes before the size, so an empty list (1, 0) stays distinct from null (0) when
        // the constructor checks the flag first.
        parcel.writeInt(1)
        parcel.writeInt(data.size)
        for (item in data) {
            // Items are rebuilt through the Data CREATOR, so this file and Data must agree on
            // Data's layout.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MySubscriptionsResponse> {
        override fun createFromParcel(parcel: Parcel): MySubscriptionsResponse {
            return MySubscriptionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<MySubscriptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
