/*
 * Wraps the create-order widget so that the page body can travel in a Parcel. The body writes
 * nothing of its own, so its parcel layout is exactly the widget's.
 */
package com.belnolin.my.sdk.rent.create_order.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.create_order.feature.widget.MRTCreateOrderWidget

data class MRTCreateOrderPageBody(
    val createOrder: MRTCreateOrderWidget
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        createOrder.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTCreateOrderPageBody> = Creator()
    }

    class Creator : Parcelable.Creator<MRTCreateOrderPageBody> {
        /**
         * Hands the parcel straight to the widget's creator, which must read back exactly what the
         * widget's writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = MRTCreateOrderPageBody(
            createOrder = MRTCreateOrderWidget.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<MRTCreateOrderPageBody?> {
            return arrayOfNulls(size)
        }
    }
}
