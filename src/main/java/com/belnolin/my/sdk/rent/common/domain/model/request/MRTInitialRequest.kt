/*
 * Bundles the device coordinate, the failover config and autofill, and an optional order id into
 * one Parcelable request. writeToParcel writes the nested objects one after another and then the
 * order id. createFromParcel rebuilds them in exactly that sequence, because each nested reader
 * continues from wherever the previous one stopped.
 */
package com.belnolin.my.sdk.rent.common.domain.model.request

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTAutofill
import com.belnolin.my.sdk.rent.common.domain.model.MRTConfig
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate

data class MRTInitialRequest(
    val deviceCoordinate: MRTCoordinate,
    val failoverConfig: MRTConfig,
    val failoverAutofill: MRTAutofill,
    val orderId : String?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        deviceCoordinate.writeToParcel(dest, flags)
        failoverConfig.writeToParcel(dest, flags)
        failoverAutofill.writeToParcel(dest, flags)
        // orderId may be null; it is written last and read back without !!, so a null value
        // round-trips as null.
        dest.writeString(orderId)
    }

    companion object CREATOR : Parcelable.Creator<MRTInitialRequest> {
        override fun createFromParcel(parcel: Parcel): MRTInitialRequest {
            // Arguments are read in the same order as the writes in writeToParcel, and swapping
            // any two would misread the fields that follow.
            return MRTInitialRequest(
                MRTCoordinate.CREATOR.createFromParcel(parcel),
                MRTConfig.CREATOR.createFromParcel(parcel),
                MRTAutofill.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MRTInitialRequest?> {
            return arrayOfNulls(size)
        }
    }
}
