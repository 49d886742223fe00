/*
 * Carries one order id to the cancel-order screen as a Parcelable, writing and reading just that
 * single long.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelordercorporate

import android.os.Parcel
import android.os.Parcelable

data class CityShuttleCancelOrderCorporateParam(
    val orderId: Long = 0
)  : Parcelable{
    /**
     * Not a constructor property, so it is left out of the parcel, equals and hashCode; a
     * recreated instance gets a new empty lambda.
     */
    val onButtonClicked : ()-> Unit = {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityShuttleCancelOrderCorporateParam> {
        override fun createFromParcel(parcel: Parcel): CityShuttleCancelOrderCorporateParam {
            // Reads back the one long written by writeToParcel; any added field must be written
            // and read in the same order.
            return CityShuttleCancelOrderCorporateParam(parcel.readLong())
        }

        override fun newArray(size: Int): Array<CityShuttleCancelOrderCorporateParam?> {
            return arrayOfNulls(size)
        }
    }
}
