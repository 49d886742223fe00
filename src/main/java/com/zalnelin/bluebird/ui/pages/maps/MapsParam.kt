/*
 * Bundles an order detail and an optional outlet link into a Parcelable argument for the maps
 * page, and carries mutable callback lambdas the page can invoke. Only the two constructor values
 * are written to and read from a parcel.
 */
package com.zalnelin.bluebird.ui.pages.maps

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.data.order.models.OrderDetail
import java.util.concurrent.TimeUnit

data class MapsParam(
        val orderDetail: OrderDetail,
        var infoOutletLink: String? = null) : Parcelable {
    /**
     * The callbacks default to no-ops and are never written to the parcel, so an instance rebuilt
     * from a parcel has all of them reset to no-ops.
     */
    var onEstimateTimeArrived: (TimeUnit, Long, Boolean) -> Unit = { _, _, _ -> }
    var onCameraMapsChanged: (LatLng, LatLng?) -> Unit = { _, _ -> }
    var onMapReady: () -> Unit = {}
    var onMapClick: () -> Unit = {}
    var onOrderStateChanged: () -> Unit = {}
    var onCameraIdle: () -> Unit = {}
    var onCameraMoveByUserInteraction: () -> Unit = {}
    var onInfoOutletMarkerClicked: (String?) -> Unit = {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapsParam> = object : Parcelable.Creator<MapsParam> {
            override fun createFromParcel(source: Parcel): MapsParam {
                // Reads the order detail first and then the link string, mirroring writeToParcel;
                // both methods must keep the same order or the fields will be misread.
                return MapsParam(OrderDetail.CREATOR.createFromParcel(source), source.readString())
            }

            override fun newArray(size: Int): Array<MapsParam?> {
                return arrayOfNulls<MapsParam>(size)
            }
        }
    }
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            orderDetail.writeToParcel(dest, flags)
            writeString(infoOutletLink)
        }
    }
}
