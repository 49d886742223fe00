/*
 * Holds the four widgets the fleet-list body can show: the list itself, service-not-available,
 * load-failed and pickup-time-too-soon. All four are required fields, and none of the fields
 * selects which widget is visible. They are parceled one after another in a fixed order.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListFailedWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListPickupTimeTooSoonWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListServiceNotAvailableWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListWidget

data class MRTFleetListPageBodyUI(
    val fleetList: MRTFleetListWidget,
    val serviceNotAvailable: MRTFleetListServiceNotAvailableWidget,
    val failedLoad: MRTFleetListFailedWidget,
    val pickupTimeTooSoon: MRTFleetListPickupTimeTooSoonWidget,
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    /**
     * The order is fleetList, serviceNotAvailable, failedLoad, pickupTimeTooSoon. Reordering or
     * adding a field means changing createFromParcel too, or each widget's Creator reads another
     * widget's bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        fleetList.writeToParcel(dest, flags)
        serviceNotAvailable.writeToParcel(dest, flags)
        failedLoad.writeToParcel(dest, flags)
        pickupTimeTooSoon.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<MRTFleetListPageBodyUI> {
        /**
         * Arguments are evaluated top to bottom, so this listing order is the read order and must
         * match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = MRTFleetListPageBodyUI(
            fleetList = MRTFleetListWidget.CREATOR.createFromParcel(parcel),
            serviceNotAvailable = MRTFleetListServiceNotAvailableWidget.CREATOR.createFromParcel(parcel),
            failedLoad = MRTFleetListFailedWidget.CREATOR.createFromParcel(parcel),
            pickupTimeTooSoon = MRTFleetListPickupTimeTooSoonWidget.CREATOR.createFromParcel(parcel),
        )

        /**
         * Returns a null-filled array of the requested size, as Parcel needs when it reads arrays
         * of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<MRTFleetListPageBodyUI>(size)
    }
}
