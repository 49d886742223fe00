/*
 * Wraps a ConfirmationPaymentPageParam so it can travel through a Bundle as a Parcelable.
 * writeToParcel writes only that wrapped value, and CREATOR reads it back using this class's
 * loader.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params.ConfirmationPaymentPageParam

data class CityShuttleConfirmPaymentParam(
    val confirmationPaymentPageParam: ConfirmationPaymentPageParam
): Parcelable {
    /**
     * This value is not written to the parcel, so an instance rebuilt by CREATOR always gets the
     * empty default. As a body property, it is also left out of equals and hashCode.
     */
    val onButtonClicked: () -> Unit = {}

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.confirmationPaymentPageParam, flags)
    }

    companion object CREATOR : Parcelable.Creator<CityShuttleConfirmPaymentParam> {
        override fun createFromParcel(parcel: Parcel): CityShuttleConfirmPaymentParam {
            // The !! makes restoring throw if the parcel held null for this value.
            val confirmationPaymentPageParam = parcel.readParcelable<ConfirmationPaymentPageParam>(
                CityShuttleConfirmPaymentParam::class.java.classLoader
            )!!
            return CityShuttleConfirmPaymentParam(confirmationPaymentPageParam)
        }

        override fun newArray(size: Int): Array<CityShuttleConfirmPaymentParam?> {
            return arrayOfNulls(size)
        }
    }
}
