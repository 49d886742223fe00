/*
 * Defines a base feature that can travel in a Parcel while carrying no data of its own. build
 * returns the same instance, so subclasses can override it to fill in their content.
 */
package com.belnolin.my.sdk.ride.upsell.feature.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.order.common.feature.MORBaseFeature

open class MORBaseView() : MORBaseFeature(), Parcelable {

    open suspend fun build() = this

    constructor(parcel: Parcel) : this() {
        // Consumes the single int that writeToParcel stores, keeping reads and writes in step.
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MORBaseView> {
        override fun createFromParcel(parcel: Parcel): MORBaseView {
            return MORBaseView(parcel)
        }

        override fun newArray(size: Int): Array<MORBaseView?> {
            return arrayOfNulls(size)
        }
    }

}
