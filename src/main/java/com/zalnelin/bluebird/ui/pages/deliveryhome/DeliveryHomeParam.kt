/*
 * Carries the options for opening the delivery home page through a Parcel: two flags, an optional
 * promo location, and pickup and destination places. They are written and read back in one fixed
 * field order.
 */
package com.zalnelin.bluebird.ui.pages.deliveryhome

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.data.promo.response.PromoLocationDataResponse

data class DeliveryHomeParam(
    val isFromQuickOrder: Boolean = false,
    val isScheduled: Boolean = false,
    var promoLocation: PromoLocationDataResponse? = null,
    var pickupPlaceModel: MPLData? = null,
    var destinationPlaceModel: MPLData? = null,
) : Parcelable {

    /**
     * Not a constructor property and never written to the Parcel, so an instance rebuilt by
     * CREATOR gets the empty default again.
     */
    var onSomething: () -> Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(isFromQuickOrder) 1 else 0)
        dest.writeInt(if(isScheduled) 1 else 0)
        // Presence marker: 0 means null, 1 means a promo location follows. createFromParcel reads
        // this int first to decide whether to call PromoLocationDataResponse.CREATOR.
        if (promoLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promoLocation!!.writeToParcel(dest, flags)
        }
        dest.writeParcelable(pickupPlaceModel, flags)
        dest.writeParcelable(destinationPlaceModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryHomeParam> {
        override fun createFromParcel(parcel: Parcel): DeliveryHomeParam {
            // Reads must follow the exact order used in writeToParcel; reordering any one would
            // misalign every field after it.
            return DeliveryHomeParam(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if(parcel.readInt() == 0)  null else PromoLocationDataResponse.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(DeliveryHomeParam::class.java.classLoader),
                parcel.readParcelable(DeliveryHomeParam::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DeliveryHomeParam?> {
            return arrayOfNulls(size)
        }
    }

}
