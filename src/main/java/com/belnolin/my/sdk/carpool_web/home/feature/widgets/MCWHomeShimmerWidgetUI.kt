/*
 * Models a shimmer placeholder widget that only carries a shimmer count and can be sent through a
 * Parcel; writeToParcel stores that single Int and the Creator rebuilds the object by reading it
 * back.
 */
package com.belnolin.my.sdk.carpool_web.home.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.carpool_web.common.feature.widgets.MCWWidgetUI

data class MCWHomeShimmerWidgetUI(val shimmerCount: Int): MCWWidgetUI {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MCWHomeShimmerWidgetUI> = Creator()
    }

    class Creator : Parcelable.Creator<MCWHomeShimmerWidgetUI> {

        /**
         * Reads exactly one Int, which must stay in step with what writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel) = MCWHomeShimmerWidgetUI(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<MCWHomeShimmerWidgetUI?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(shimmerCount)
    }

}
